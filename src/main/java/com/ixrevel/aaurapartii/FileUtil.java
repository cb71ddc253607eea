/*
 * Static helpers for the external-storage file work behind publishing: finding storage, checking
 * and reading files, listing a folder, and deleting, copying and zipping a tree. Errors while
 * reading, copying or zipping are printed, not thrown. Callers then get an empty string or a
 * partial result instead of an exception.
 */
package com.ixrevel.aaurapartii;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtil {
    public static String getExternalStorageDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean isExistFile(String path) {
        return new File(path).exists();
    }

    /**
     * Children are deleted first because File.delete cannot remove a non-empty directory.
     * listFiles returns null for a plain file or a missing path, so those go straight to the
     * delete, which returns false without error when nothing exists.
     */
    public static void deleteFile(String path) {
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                deleteFile(file.getPath());
            }
        }
        new File(path).delete();
    }

    public static String readFile(String path) {
        try {
            // Bytes are decoded with the platform default charset, and any read error gives ""
            // instead.
            return new String(Files.readAllBytes(Paths.get(path)));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void listDir(String path, ArrayList<String> list) {
        // Only direct children are added, as absolute paths, in the order listFiles returns them.
        // Nothing is added when path is not a readable directory.
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                list.add(file.getAbsolutePath());
            }
        }
    }

    public static void copyDir(String from, String to) {
        Path source = Paths.get(from);
        // Files.walk visits a directory before its contents, so each target directory exists
        // before files are copied into it. The source itself relativizes to "" and maps to to; for
        // example, from /a the file /a/x/f goes to to/x/f.
        try (Stream<Path> paths = Files.walk(source)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = Paths.get(to, source.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void zip(String dir, String zipPath) {
        Path source = Paths.get(dir);
        // The zip's parent folders are created first so the FileOutputStream can open.
        new File(zipPath).getParentFile().mkdirs();
        try (Stream<Path> paths = Files.walk(source); ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            // Only regular files get entries, so empty directories are dropped. Names are relative
            // to dir, so dir/list/project becomes list/project, and each putNextEntry closes the
            // previous entry.
            for (Path path : (Iterable<Path>) paths.filter(Files::isRegularFile)::iterator) {
                out.putNextEntry(new ZipEntry(source.relativize(path).toString()));
                Files.copy(path, out);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
