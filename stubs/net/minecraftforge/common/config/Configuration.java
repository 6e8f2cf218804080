// Stand-in for Forge's config file, in a plain text form a person can edit: "# comment" lines, then
// "category.name=value", or for a list "category.name <", one entry a line, and ">".
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration {
    private final File file;
    // A String, or a List for a list.
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, String> comments = new HashMap<>();
    private boolean changed;

    /**
     * Forge's constructor already reads the file; here nothing is read until load is called.
     */
    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        if (!file.exists()) return;
        try {
            List<String> list = null;
            for (String line : Files.readAllLines(file.toPath())) {
                String trimmed = line.trim();
                if (list != null) {
                    if (trimmed.equals(">")) list = null;
                    else list.add(line);
                } else if (trimmed.startsWith("#")) {
                    continue;
                } else if (trimmed.endsWith(" <")) {
                    list = new ArrayList<>();
                    values.put(trimmed.substring(0, trimmed.length() - 2).trim(), list);
                } else if (trimmed.contains("=")) {
                    int eq = trimmed.indexOf('=');
                    values.put(trimmed.substring(0, eq).trim(), trimmed.substring(eq + 1).trim());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The file's value, or else the default, which marks the config changed. */
    private Object get(String key, Object def, String comment) {
        comments.put(key, comment);
        Object value = values.get(key);
        if (value == null) {
            values.put(key, value = def);
            changed = true;
        }
        return value;
    }

    public boolean getBoolean(String name, String category, boolean def, String comment) {
        // Forge returns the default for a value that is neither true nor false; here any such
        // value reads as false.
        return Boolean.parseBoolean((String) get(category + "." + name, String.valueOf(def), comment));
    }

    @SuppressWarnings("unchecked")
    public String[] getStringList(String name, String category, String[] def, String comment) {
        return ((List<String>) get(category + "." + name, Arrays.asList(def), comment)).toArray(new String[0]);
    }

    public boolean hasChanged() {
        return changed;
    }

    @SuppressWarnings("unchecked")
    public void save() {
        // Forge's save writes each category as a braced block with typed keys such as B: and S:;
        // this writes flat category.name lines.
        List<String> lines = new ArrayList<>();
        for (Map.Entry<String, Object> property : values.entrySet()) {
            String comment = comments.get(property.getKey());
            if (comment != null) {
                for (String commentLine : comment.split("\n")) lines.add("# " + commentLine);
            }
            if (property.getValue() instanceof List) {
                lines.add(property.getKey() + " <");
                lines.addAll((List<String>) property.getValue());
                lines.add(">");
            } else {
                lines.add(property.getKey() + "=" + property.getValue());
            }
            lines.add("");
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), lines);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
