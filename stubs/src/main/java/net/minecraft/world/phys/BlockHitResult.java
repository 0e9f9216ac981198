// Stand-in for Minecraft 1.18.2's BlockHitResult (not the game): a block was hit; there are no
// blocks here to say which.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) {
    }
}
