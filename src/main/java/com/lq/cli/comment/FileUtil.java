/*
 * Text helpers shared by every generation task: fill swaps ${key} placeholders for map values,
 * render loads a classpath template and fills it, and write saves the result as UTF-8.
 */
package com.lq.cli.comment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Scanner;

public class FileUtil {

    /**
     * ${key} 换成 vars 中的值
     */
    public static String fill(String text, Map<String, String> vars) {
        for (Map.Entry<String, String> entry : vars.entrySet()) {
            // Placeholders with no key in the map stay as they are, and a null value is written as
            // the text null. Replacements run in map iteration order, so a value that contains
            // ${...} may be replaced again by a later entry.
            text = text.replace("${" + entry.getKey() + "}", String.valueOf(entry.getValue()));
        }
        return text;
    }

    /**
     * 渲染 template/ 下的模板
     */
    public static String render(String template, Map<String, String> vars) {
        // With no leading slash the resource path is resolved from FileUtil's own package, and the
        // .tpl suffix is added here. A missing template gives a null stream, which Scanner rejects
        // with NullPointerException.
        try (Scanner scanner = new Scanner(FileUtil.class.getResourceAsStream("template/" + template + ".tpl"), "UTF-8")) {
            // The \A delimiter makes next() return the whole file as one token. An empty template
            // makes next() throw NoSuchElementException.
            return fill(scanner.useDelimiter("\\A").next(), vars);
        }
    }

    public static void write(String path, String content) {
        try {
            Path file = Paths.get(path);
            // Parent directories are created first. The IOException is wrapped as an unchecked
            // exception so callers inside Runnable tasks need not declare it.
            Files.createDirectories(file.getParent());
            Files.write(file, content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
