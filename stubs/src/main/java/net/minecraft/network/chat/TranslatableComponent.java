// Stand-in for Minecraft 1.18.2's TranslatableComponent (not the game): renders its key through
// assets/<namespace>/lang/en_us.json on the class path (the namespace is the key's second part),
// else shows the key.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TranslatableComponent implements Component {
    private static final Map<String, Map<?, ?>> LANGUAGES = new HashMap<>();
    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key) {
        this(key, new Object[0]);
    }

    public TranslatableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() {
        String[] parts = key.split("\\.");
        Map<?, ?> language = parts.length < 2 ? Map.of() : LANGUAGES.computeIfAbsent(parts[1], TranslatableComponent::load);
        Object pattern = language.get(key);
        // Arguments go through String.format, so a Component argument prints by its toString and
        // not by its text, unlike the game, which inserts the component.
        return pattern == null ? key : String.format((String) pattern, args);
    }

    private static Map<?, ?> load(String namespace) {
        try (InputStream in = TranslatableComponent.class.getClassLoader()
                .getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
