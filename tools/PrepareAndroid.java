/*
 * Prepares the Android side of the build from target/android. main reads the AAR lists, unpacks
 * each AAR once into target/android/aars, rewrites its res for aapt and extracts its class jars
 * into target/classes or target/test-classes. It then copies the app's assets, turning each SQL
 * source into an SQLite file, and runs aapt over the app's res and the non-empty res of the main
 * AARs. Finally it turns aapt's R.txt into R classes for the library packages. The order matters:
 * fixRes must rewrite the res before aapt reads it, and writeLibraryRs needs the R.txt that aapt
 * writes.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step run by Maven (generate-sources) with the JDK's single-file source launcher.
 * Unpacks the AARs that the dependency plugin listed, puts their classes on the class paths,
 * fixes their res/ so that Debian's aapt 1 accepts it, runs aapt once for the app and every library,
 * writes one R.java per library package from the library's R.txt with the ids of the app's table,
 * and builds the merged assets (each db/*.sql becomes an SQLite file, through the sqlite-jdbc driver on its class path).
 *
 * Args: project base dir, framework-res.apk.
 */
public class PrepareAndroid {
    /**
     * Namespace URIs that fixRes and extractInlineResources look for, and that
     * extractInlineResources declares on the files it writes.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String AAPT_NS = "http://schemas.android.com/aapt";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        String framework = args[1];
        Path target = base.resolve("target");
        Path android = target.resolve("android");
        // An AAR listed in aars-all but not in aars-main counts as a test dependency.
        List<Path> mainAars = readList(android.resolve("aars-main.txt"));
        List<Path> allAars = readList(android.resolve("aars-all.txt"));
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);

        List<Path> resDirs = new ArrayList<>();
        Map<String, Path> libraryRs = new TreeMap<>();
        for (Path aar : allAars) {
            boolean main = mainAars.contains(aar);
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = android.resolve("aars").resolve(name);
            // The .done marker limits the unzip and the res rewrite to once per unpacked folder,
            // so a rerun reuses the res already rewritten.
            if (!Files.exists(dir.resolve(".done"))) {
                unzip(aar, dir);
                Path res = dir.resolve("res");
                if (Files.isDirectory(res)) fixRes(res);
                Files.createFile(dir.resolve(".done"));
            }
            Path dest = main ? classes : testClasses;
            // The classes are unpacked once per build directory (both live under target/).
            if (!Files.exists(dir.resolve(".unpacked"))) {
                // Going through unzip means the support-to-androidx renaming applies to these
                // classes, and jars under libs/ land in the same destination.
                if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), dest);
                Path libs = dir.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (Stream<Path> s = Files.list(libs)) {
                        for (Path jar : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(jar, dest);
                    }
                }
                Files.createFile(dir.resolve(".unpacked"));
            }
            // Test-only AARs stop here: they add classes but no resources and no R class.
            if (!main) continue;
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                try (Stream<Path> s = Files.list(res)) {
                    // An empty res folder is not passed to aapt as an -S directory.
                    if (s.findAny().isPresent()) resDirs.add(res);
                }
            }
            Path rtxt = dir.resolve("R.txt");
            // A library with no R.txt, or an empty one, gets no R class.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String manifest = Files.readString(dir.resolve("AndroidManifest.xml"));
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                // The package is the first package="..." found in the AAR's manifest; when two
                // AARs share a package, merge keeps the R.txt of the one listed first.
                if (m.find()) libraryRs.merge(m.group(1), rtxt, (a, b) -> a);
            }
        }

        Path rOut = target.resolve("generated-sources").resolve("r");
        // Clearing rOut drops any R.java left from an earlier run, so writeLibraryRs can take any
        // file it finds there as aapt's own output.
        deleteTree(rOut);
        Files.createDirectories(rOut);
        // -m writes R.java under package folders in -J, --auto-add-overlay lets later -S folders
        // add resources the earlier ones lack, and --output-text-symbols writes the R.txt that
        // writeLibraryRs reads once aapt is done.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework,
                "-J", rOut.toString(),
                "-F", android.resolve("resources.ap_").toString(),
                "--output-text-symbols", android.toString()));
        // The assets go into the resource package, where Robolectric's AssetManager finds them.
        buildAssets(base.resolve("src/main/assets"), android.resolve("assets"));
        cmd.add("-A"); cmd.add(android.resolve("assets").toString());
        Path appRes = base.resolve("src/main/res");
        // The app's res goes first, so for a resource defined in both, aapt takes the app's over a
        // library's.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's messages to the build log, and a non-zero exit stops the build
        // before any library R class is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        writeLibraryRs(android.resolve("R.txt"), libraryRs, rOut, android.resolve("missing-symbols.txt"));
    }

    /**
     * A missing or blank list file means no AARs; otherwise the paths are split on
     * File.pathSeparator.
     */
    static List<Path> readList(Path file) throws IOException {
        if (!Files.exists(file)) return List.of();
        String text = Files.readString(file).trim();
        if (text.isEmpty()) return List.of();
        return Arrays.stream(text.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    /**
     * Extracts the regular entries into dest, overwriting files already there; class files pass
     * through jetify on the way.
     */
    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // && binds tighter than ||: directories are skipped, and so is everything under
                // META-INF/ except META-INF/services/.
                if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().startsWith("META-INF/services/")) continue;
                Path out = dest.resolve(e.getName()).normalize();
                // An entry whose normalized path falls outside dest, such as ../x, is not written.
                if (!out.startsWith(dest)) continue;
                Files.createDirectories(out.getParent());
                if (e.getName().endsWith(".class")) Files.write(out, jetify(in.readAllBytes()));
                else Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---- Jetifier's job for AARs built on android.support (the sticky-headers library) ----

    static final String[][] SUPPORT_TO_ANDROIDX = {
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
            {"android/support/v4/util/LongSparseArray", "androidx/collection/LongSparseArray"},
    };

    /** Renames the support classes above to their androidx names in a class file's constant pool; other classes pass unchanged. */
    static byte[] jetify(byte[] bytes) throws IOException {
        // ISO-8859-1 maps each byte to one char, so contains finds the ASCII class names without
        // parsing; a class that names none of them is returned as the same array.
        String raw = new String(bytes, StandardCharsets.ISO_8859_1);
        if (Arrays.stream(SUPPORT_TO_ANDROIDX).noneMatch(m -> raw.contains(m[0]))) return bytes;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buffer);
        // The magic number, then the minor and major version, copied as two ints.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool indexes run from 1 to count-1. Only Utf8 entries change and no entry is added or
        // removed, so every index stays valid.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: // Utf8
                    // readUTF and writeUTF use the class file's modified UTF-8 with a two-byte
                    // length, so a longer name is written with its new length. The substring
                    // replace also reaches descriptors and nested classes, e.g.
                    // Landroid/support/v7/widget/RecyclerView$Adapter; becomes
                    // Landroidx/recyclerview/widget/RecyclerView$Adapter;.
                    String s = in.readUTF();
                    for (String[] m : SUPPORT_TO_ANDROIDX) s = s.replace(m[0], m[1]);
                    out.writeUTF(s);
                    break;
                case 5: case 6: out.writeLong(in.readLong()); i++; break; // Long, Double take two slots
                // Class, String, MethodType, Module and Package entries hold one two-byte index.
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                // MethodHandle: a one-byte kind followed by a two-byte index.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                default: out.writeInt(in.readInt()); // Integer, Float, refs, NameAndType, (Invoke)Dynamic
            }
        }
        // Everything after the pool refers to it only by index, so it is copied unchanged.
        out.write(in.readAllBytes());
        return buffer.toByteArray();
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Deepest paths come first, so each folder is already empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    // ---- aapt 1 fixes of library resources (all idempotent) ----

    static void fixRes(Path res) throws Exception {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
        for (Path d : dirs) {
            // A folder with any qualifier vN where N is 30 or more is dropped: values-v31 goes and
            // drawable-v21 stays. The break leaves the loop once the folder is gone.
            for (String q : d.getFileName().toString().split("-")) {
                if (q.matches("v\\d+") && Integer.parseInt(q.substring(1)) >= 30) { deleteTree(d); break; }
            }
        }
        // Macros are collected from every XML file before any file is rewritten, because the
        // values rewrite below removes their definitions.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : xmls) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : xmls) {
            String dir = f.getParent().getFileName().toString();
            String text = Files.readString(f);
            String fixed = text;
            // In values folders, id tags become items of type id and format is stripped from
            // redeclared android: attributes, in either attribute order. lStar is renamed
            // android_lStar with a format of its own, a dimen ending in % becomes an item of type
            // dimen, and macro definitions are removed.
            if (dir.startsWith("values")) {
                fixed = fixed.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1")
                        .replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float|reference\"/>")
                        .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>")
                        .replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "");
            }
            // In layouts, @id/ references become @+id/, so aapt creates an id that a layout uses
            // without declaring it.
            if (dir.startsWith("layout")) fixed = fixed.replace("\"@id/", "\"@+id/");
            // Up to five passes resolve macros whose values name other macros. An unknown macro is
            // written back unchanged, so it only uses up the remaining passes.
            for (int i = 0; i < 5 && fixed.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(fixed);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                fixed = sb.toString();
            }
            // Writing only on change leaves untouched files as they were.
            if (!fixed.equals(text)) Files.writeString(f, fixed);
            // Only files that hold both the aapt namespace and an aapt:attr element are parsed as
            // DOM.
            if (fixed.contains(AAPT_NS) && fixed.contains("aapt:attr")) extractInlineResources(f);
        }
    }

    /** Moves each aapt:attr child into a resource file of its own and points the parent's attribute at it, as aapt2 does. */
    static void extractInlineResources(Path file) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(file.toFile());
        String base = file.getFileName().toString().replaceAll("\\.xml$", "");
        // Keeps the folder name after its leading lowercase type, e.g. drawable-v21 gives -v21 and
        // layout gives an empty string, so extracted files keep the source folder's qualifiers.
        String qualifiers = file.getParent().getFileName().toString().replaceAll("^[a-z]+", "");
        int n = 0;
        NodeList attrs = doc.getElementsByTagNameNS(AAPT_NS, "attr");
        while (attrs.getLength() > 0) {
            // The last aapt:attr in document order contains no other aapt:attr. Nested inline
            // resources are therefore extracted innermost first, and each copy already points at
            // its extracted children.
            Element attr = (Element) attrs.item(attrs.getLength() - 1);
            String name = attr.getAttribute("name");
            String local = name.substring(name.indexOf(':') + 1);
            // android:animation maps to animator, an interpolator attribute maps to interpolator,
            // and every other attribute maps to drawable.
            String type = local.equals("animation") ? "animator" : local.equals("interpolator") ? "interpolator" : "drawable";
            Element child = null;
            for (Node c = attr.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) { child = (Element) c; break; }
            Element parent = (Element) attr.getParentNode();
            parent.removeChild(attr);
            // An aapt:attr with no element child is only removed and takes no number.
            if (child == null) continue;
            // Numbers count up within one file, e.g. the first two extracted from ic_arrow.xml
            // become ic_arrow__0 and ic_arrow__1.
            String resName = base + "__" + (n++);
            Document out = f.newDocumentBuilder().newDocument();
            Element copy = (Element) out.importNode(child, true);
            out.appendChild(copy);
            // The namespace declarations go on the copied root, so the standalone file still binds
            // its android: and aapt: prefixes.
            copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
            copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:aapt", AAPT_NS);
            Path dir = file.getParent().getParent().resolve(type + qualifiers);
            Files.createDirectories(dir);
            write(out, dir.resolve(resName + ".xml"));
            // android: attributes are set in the Android namespace; any other name is set as a
            // plain attribute, with its prefix kept in the name.
            if (name.startsWith("android:")) parent.setAttributeNS(ANDROID_NS, name, "@" + type + "/" + resName);
            else parent.setAttribute(name, "@" + type + "/" + resName);
            // The list is fetched again after each change to the document.
            attrs = doc.getElementsByTagNameNS(AAPT_NS, "attr");
        }
        // The source file is rewritten once, after all its inline resources have been moved out.
        write(doc, file);
    }

    static void write(Document doc, Path file) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream o = Files.newOutputStream(file)) { t.transform(new DOMSource(doc), new StreamResult(o)); }
    }

    // ---- R classes of the library packages ----

    static void writeLibraryRs(Path appRtxt, Map<String, Path> libraries, Path out, Path missingFile) throws IOException {
        // Maps "resType name" to "javaType value" from aapt's R.txt, whose lines look like int id
        // root 0x7f0a0001 or int[] styleable Foo { 0x7f010000, 0x7f010001 }. Splitting with a
        // limit of 4 keeps the spaces inside an array value.
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(appRtxt)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) values.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        List<String> missing = new ArrayList<>();
        for (Map.Entry<String, Path> lib : libraries.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(lib.getValue())) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                String key = p[1] + " " + p[2];
                String v = values.get(key);
                // A symbol missing from the app's table is listed in missing-symbols.txt and gets
                // 0, or an empty array for int[].
                if (v == null) {
                    missing.add(lib.getKey() + " " + key);
                    v = p[0].equals("int[]") ? "int[] { }" : "int 0";
                }
                // The declared Java type comes from the app's entry, or from the default when
                // there was none.
                String[] tv = v.split(" ", 2);
                // Array values are rewrapped without inner padding: { 0x1, 0x2 } becomes {0x1,
                // 0x2}, and the default { } becomes {}.
                String value = tv[0].equals("int[]") ? "{" + tv[1].replaceAll("^\\{|\\}$", "").trim() + "}" : tv[1];
                // Fields are grouped into one nested class per resource type, and the TreeMap
                // orders those classes by type name.
                types.computeIfAbsent(p[1], k -> new StringBuilder())
                        .append("    public static final ").append(tv[0]).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            }
            src.append("}\n");
            Path file = out.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            // A file already present, such as the R.java that aapt wrote for the app's own
            // package, is kept.
            if (Files.exists(file)) continue;
            Files.createDirectories(file.getParent());
            Files.writeString(file, src.toString());
        }
        // The list is rewritten on each run and is empty when every symbol was found.
        Files.write(missingFile, missing);
    }

    // ---- assets ----

    static void buildAssets(Path src, Path out) throws Exception {
        // Clearing the output first means each .db is created fresh rather than given the same
        // statements a second time.
        deleteTree(out);
        Files.createDirectories(out);
        // With no assets folder the output stays empty, but it still exists for aapt's -A.
        if (!Files.isDirectory(src)) return;
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            Path dest = out.resolve(src.relativize(f).toString());
            Files.createDirectories(dest.getParent());
            if (f.toString().endsWith(".sql")) {
                // db/words.sql becomes db/words.db in the place where the source would have been
                // copied; the .sql itself is not copied.
                buildDatabase(f, dest.resolveSibling(dest.getFileName().toString().replaceAll("\\.sql$", ".db")));
            } else {
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Runs an SQL source into a new SQLite file through the sqlite-jdbc driver that Maven puts on this helper's
     * class path. "--" lines are comments; each statement ends with ";" at the end of a line.
     */
    static void buildDatabase(Path sql, Path db) throws Exception {
        // Only lines that start with -- are dropped; a -- after code on the same line stays in the
        // text.
        String text = Files.readAllLines(sql).stream().filter(l -> !l.trim().startsWith("--")).collect(Collectors.joining("\n"));
        try (java.sql.Connection c = java.sql.DriverManager.getConnection("jdbc:sqlite:" + db);
             java.sql.Statement st = c.createStatement()) {
            // The split only happens at a ; that ends a line, with spaces or tabs allowed after
            // it, so a ; in the middle of a line stays in its statement. A CREATE line and an
            // INSERT line that each end in ; give two statements.
            for (String statement : text.split(";[ \t]*(\n|$)")) {
                // Blank pieces, such as the text after the last ;, are skipped.
                if (!statement.isBlank()) st.executeUpdate(statement);
            }
        }
    }
}
