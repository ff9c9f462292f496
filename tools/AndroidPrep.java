// The build step that Maven runs before compiling (exec-maven-plugin: java tools/AndroidPrep.java all=false).
// Maven cannot unpack AARs, link Android resources or make R classes, so this JDK-only program does it:
//  1. links every source file of src/main/java that is not on tools/not-compiled.txt into target/src-build
//     (with all=true, every file), the one source root of kotlinc and javac;
//  2. unzips the classes of the AARs that maven-dependency-plugin copied to target/aar-files/{compile,test}
//     into target/classes and target/test-classes, so they reach the class paths;
//  3. copies the app's res and each library's res to target/aar, rewritten where they use aapt2-only syntax
//     that Debian's aapt (v1) refuses, and links them with aapt into target/aapt/resources.ap_ and the app's R;
//  4. writes, for each library package with resources, an R whose nested classes extend the app's, so that
//     library code reads the app's final ids.
// Steps 2 to 4 are skipped when none of their inputs changed since the last run.

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Prepares Android resources, R classes and library classes for a JDK-only build that runs inside
 * Maven. main first reads key=value arguments into the static paths TARGET, AAR, RES, MANIFEST and
 * LIST, which every other method reads, so nothing else may run before that. It then links the
 * sources and compares a listing of the inputs with a stamp file to decide whether the costly
 * steps run at all. extractAars returns the compile-scope library folders, and prepareResources,
 * runAapt and writeRClasses consume that list in this order; writeRClasses edits the R.java that
 * runAapt just generated. The stamp is written only after every step has succeeded.
 */
public class AndroidPrep {
    /**
     * writeRClasses looks for the app's R.java in the folder derived from this name, so it has to
     * equal the package that aapt takes from the manifest.
     */
    static final String APP_PACKAGE = "id.lanmerio.whitelabel";
    static Path TARGET = Paths.get("target");
    static Path AAR = TARGET.resolve("aar");
    static String LIST = "tools/not-compiled.txt";
    static String RES = "src/main/res", MANIFEST = "src/main/AndroidManifest.xml";

    public static void main(String[] args) throws Exception {
        Map<String, String> opts = new HashMap<>();
        // Only arguments with '=' after at least one character count, and a repeated key keeps its
        // last value; "x=a=b" gives key x and value "a=b", while "=b" and "all" are ignored.
        for (String a : args) {
            int eq = a.indexOf('=');
            if (eq > 0) opts.put(a.substring(0, eq), a.substring(eq + 1));
        }
        TARGET = Paths.get(opts.getOrDefault("target", "target"));
        // AAR must be recomputed because its initializer ran with the default TARGET.
        AAR = TARGET.resolve("aar");
        RES = opts.getOrDefault("res", RES);
        MANIFEST = opts.getOrDefault("manifest", MANIFEST);
        LIST = opts.getOrDefault("list", LIST);
        // parseBoolean is true only for "true" in any case, so values such as "yes" or "1" mean
        // false.
        linkSources(Boolean.parseBoolean(opts.getOrDefault("all", "false")));

        // The listing does not cover src/main/java, so editing sources alone never reruns the
        // resource steps.
        String stamp = inputListing();
        Path stampFile = TARGET.resolve("android-prep.stamp");
        // Deleting target/aapt/resources.ap_ forces a full rerun even when the stamp still
        // matches.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(TARGET.resolve("aapt/resources.ap_"))) {
            System.out.println("[android-prep] up to date");
            return;
        }
        // Removing the stamp before the work means that an exception in any later step leaves no
        // stamp, so the next run repeats everything.
        Files.deleteIfExists(stampFile);
        List<Path> libs = extractAars();
        prepareResources(libs);
        runAapt(libs);
        writeRClasses(libs);
        Files.writeString(stampFile, stamp);
    }

    // 1. The compiled sources: symbolic links, so that errors name files that are edited in place.
    static void linkSources(boolean all) throws IOException {
        // The tree is rebuilt on every run, so links to deleted files or to files newly added to
        // the list do not survive.
        Path out = TARGET.resolve("src-build");
        deleteTree(out);
        Set<String> skipped = new HashSet<>();
        if (!all) {
            // With all=false the list file must exist. Each entry is compared exactly with
            // "src/main/java/" plus the relative path with forward slashes, and blank lines and
            // lines starting with # are dropped.
            for (String line : Files.readAllLines(Paths.get(LIST))) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) skipped.add(line);
            }
        }
        Path src = Paths.get("src/main/java");
        int linked = 0;
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Backslashes become slashes so that list entries also match on Windows.
                String rel = src.relativize(f).toString().replace('\\', '/');
                if (skipped.contains("src/main/java/" + rel)) continue;
                Path link = out.resolve(rel);
                Files.createDirectories(link.getParent());
                // The target is absolute so the link resolves at any depth under src-build.
                // createSymbolicLink fails on an existing link, which deleteTree above rules out.
                Files.createSymbolicLink(link, f.toAbsolutePath());
                linked++;
            }
        }
        // The left-out count is the number of list entries, not the number of files that actually
        // matched one.
        System.out.println("[android-prep] " + linked + " source files to compile, " + skipped.size() + " left out"
                + (all ? " (all=true: none left out)" : ""));
    }

    /**
     * Each regular file under the roots contributes its path, size and modification time in
     * milliseconds, sorted within a root, so the string changes when a file is added, removed or
     * touched. Contents are not read, so an edit that keeps both size and mtime goes unnoticed.
     * Missing roots are skipped, and a root that is a single file, such as the manifest, lists
     * just that file.
     */
    static String inputListing() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (String root : new String[] {TARGET + "/aar-files", TARGET + "/framework", RES, "src/main/assets", MANIFEST, "tools/AndroidPrep.java"}) {
            Path p = Paths.get(root);
            if (!Files.exists(p)) continue;
            try (Stream<Path> files = Files.walk(p)) {
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator) {
                    sb.append(f).append(' ').append(Files.size(f)).append(' ')
                            .append(Files.getLastModifiedTime(f).toMillis()).append('\n');
                }
            }
        }
        return sb.toString();
    }

    // 2. AAR classes onto the class paths; returns the unpacked library folders (target/aar/<group.artifact>).
    static List<Path> extractAars() throws IOException {
        // The record lists the class files written last time. Deleting them first removes classes
        // of AARs that are gone without wiping javac's own output in the same folders.
        Path record = TARGET.resolve("aar-extracted.txt");
        if (Files.exists(record)) {
            for (String f : Files.readAllLines(record)) Files.deleteIfExists(Paths.get(f));
        }
        List<String> extracted = new ArrayList<>();
        List<Path> libs = new ArrayList<>();
        deleteTree(AAR);
        for (String scope : new String[] {"compile", "test"}) {
            Path dir = TARGET.resolve("aar-files").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            Path classes = TARGET.resolve(scope.equals("compile") ? "classes" : "test-classes");
            List<Path> aars;
            try (Stream<Path> s = Files.list(dir)) {
                // Sorting fixes the order, so when two jars hold the same class file the later
                // AAR's copy wins through REPLACE_EXISTING.
                aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
            }
            for (Path aar : aars) {
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path lib = AAR.resolve(name);
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        // Classes from both scopes are unpacked, but res, assets, R.txt and the
                        // manifest are kept only for the compile scope.
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            try (InputStream in = zip.getInputStream(e)) {
                                unzipJar(in, classes, extracted);
                            }
                        } else if (scope.equals("compile") && (n.startsWith("res/") || n.startsWith("assets/")
                                || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
                            Path to = lib.resolve(n);
                            Files.createDirectories(to.getParent());
                            try (InputStream in = zip.getInputStream(e)) {
                                Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    }
                }
                // Every compile-scope library is returned, even one without res; later steps check
                // for res themselves.
                if (scope.equals("compile")) libs.add(lib);
            }
        }
        // This ensures TARGET exists before the record is written, for example when neither scope
        // folder was present.
        Files.createDirectories(TARGET);
        Files.write(record, extracted);
        System.out.println("[android-prep] " + extracted.size() + " library class files extracted");
        return libs;
    }

    /**
     * Reads the nested jar straight from the AAR's stream without a temporary file. Files.copy
     * stops at the end of the current entry, so the loop can continue with the next one.
     */
    static void unzipJar(InputStream jar, Path to, List<String> extracted) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // The jar manifest, module descriptors and multi-release entries are skipped so that
            // copies from several jars do not overwrite one another in the shared class folder.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                    || n.startsWith("META-INF/versions/")) continue;
            Path f = to.resolve(n);
            Files.createDirectories(f.getParent());
            Files.copy(zin, f, StandardCopyOption.REPLACE_EXISTING);
            // Paths may repeat when two jars share a class, which deleteIfExists on the next run
            // tolerates.
            extracted.add(f.toString());
        }
    }

    // 3. Resources, rewritten for aapt v1 (on copies).
    static void prepareResources(List<Path> libs) throws Exception {
        // The app's res is copied, so all rewriting below happens on the copy and src/main/res is
        // left unchanged.
        Files.createDirectories(AAR.resolve("app/res"));
        copyTree(Paths.get(RES), AAR.resolve("app/res"));
        Path assets = AAR.resolve("assets");
        Files.createDirectories(assets);
        copyTree(Paths.get("src/main/assets"), assets);
        // Library assets are copied after the app's, so a library file overwrites an app asset
        // with the same path.
        for (Path lib : libs) copyTree(lib.resolve("assets"), assets);
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(AAR.resolve("app/res"));
        // Library res folders are rewritten in place because they are already copies under
        // target/aar.
        for (Path lib : libs) if (Files.isDirectory(lib.resolve("res"))) resDirs.add(lib.resolve("res"));
        for (Path res : resDirs) rewriteRes(res);
    }

    /**
     * The lazy, DOTALL body lets a macro span lines and end at its first </macro>; group 1 is the
     * name, group 2 the value.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    static void rewriteRes(Path res) throws Exception {
        // res/navigation is unknown to aapt v1: the graphs become xml resources with a navigation alias each.
        Path nav = res.resolve("navigation");
        // For example, navigation/main.xml moves to xml/navigation__main.xml, and the alias item
        // named main of type navigation points to @xml/navigation__main, so @navigation/main still
        // resolves.
        if (Files.isDirectory(nav)) {
            StringBuilder aliases = new StringBuilder("<resources>\n");
            Files.createDirectories(res.resolve("xml"));
            try (Stream<Path> s = Files.list(nav)) {
                for (Path g : (Iterable<Path>) s::iterator) {
                    String name = g.getFileName().toString().replaceFirst("\\.xml$", "");
                    Files.move(g, res.resolve("xml/navigation__" + name + ".xml"));
                    aliases.append("  <item type=\"navigation\" name=\"").append(name)
                            .append("\">@xml/navigation__").append(name).append("</item>\n");
                }
            }
            Files.delete(nav);
            Files.createDirectories(res.resolve("values"));
            Files.writeString(res.resolve("values/navigation-aliases.xml"), aliases.append("</resources>\n"));
        }
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            // The walk runs after the move, so the moved graphs and the alias file are rewritten
            // like any other XML file.
            xmls = s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
        // Material's macros are replaced by their values everywhere.
        Map<String, String> macros = new HashMap<>();
        // All macros of this res root are gathered before any file changes, so a file may use a
        // macro defined in another file; if a name is defined twice, the later file in sorted
        // order wins.
        for (Path f : xmls) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : xmls) {
            String dir = f.getParent().getFileName().toString();
            String t = Files.readString(f, StandardCharsets.UTF_8);
            String o = t;
            if (dir.startsWith("values")) {
                // Macro definitions are removed from values files, which aapt v1 rejects.
                t = MACRO.matcher(t).replaceAll("");
                // Both the self-closing and the empty-body form of <id name="x"> become <item
                // type="id" name="x"/>.
                t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // format is dropped from attr declarations of android: attributes in either
                // attribute order; <attr format="color" name="android:textColor"/> becomes <attr
                // name="android:textColor"/>.
                t = t.replaceAll("(<attr\\s+)format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "$1$2");
                t = t.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                // Only dimen bodies that end in %, such as 50%, are turned into item elements.
                t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
            } else if (!dir.startsWith("raw")) {
                // Outside values and raw, every @id/ reference becomes @+id/, so an id used before
                // its definition is created rather than reported as missing.
                t = t.replace("=\"@id/", "=\"@+id/");
            }
            // Unknown macro names stay as written because the whole match is the fallback.
            // quoteReplacement keeps any $ or \ in a macro value literal.
            if (!macros.isEmpty() && t.contains("@macro/")) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                t = m.appendTail(sb).toString();
            }
            // Files whose text is unchanged are not rewritten.
            if (!t.equals(o)) Files.writeString(f, t, StandardCharsets.UTF_8);
            // This runs after the write because extractInlineResources parses the file again from
            // disk.
            if (!dir.startsWith("values") && t.contains("aapt:attr")) extractInlineResources(f);
        }
    }

    // <aapt:attr name="android:x"><child/></aapt:attr> becomes <dir>/<file>__N.xml, referenced from android:x.
    static void extractInlineResources(Path f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(f.toFile());
        String dir = f.getParent().getFileName().toString();
        // The type is the folder name without qualifiers, so a file in drawable-v24 is referenced
        // as @drawable/.
        String type = dir.replaceFirst("-.*", "");
        String base = f.getFileName().toString().replaceFirst("\\.xml$", "");
        // The one-element array is shared through the recursion, so numbers are unique within a
        // file: the first extracted fragment of icon.xml becomes icon__0.xml.
        int[] counter = {0};
        extractFrom(doc.getDocumentElement(), f.getParent(), type, base, counter, doc.getDocumentElement());
        write(doc, f);
    }

    static void extractFrom(Element e, Path dir, String type, String base, int[] counter, Element root) throws Exception {
        // next is read before handling n because n may be removed from e below. Children are
        // handled first, so an aapt:attr nested inside another is extracted before the outer
        // fragment is copied.
        for (Node n = e.getFirstChild(); n != null; ) {
            Node next = n.getNextSibling();
            if (n instanceof Element) {
                Element c = (Element) n;
                extractFrom(c, dir, type, base, counter, root);
                if ("attr".equals(c.getLocalName()) && "http://schemas.android.com/aapt".equals(c.getNamespaceURI())) {
                    Element inner = null;
                    for (Node k = c.getFirstChild(); k != null; k = k.getNextSibling()) {
                        // If the aapt:attr holds several elements, only the last one is extracted.
                        if (k instanceof Element) inner = (Element) k;
                    }
                    if (inner != null) {
                        String name = base + "__" + (counter[0]++);
                        Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                        Element copy = (Element) d.importNode(inner, true);
                        // The root's xmlns declarations are copied onto the fragment so its
                        // prefixes stay bound in the new file; declarations already on the copy
                        // are kept as they are.
                        NamedNodeMap attrs = root.getAttributes();
                        for (int i = 0; i < attrs.getLength(); i++) {
                            Attr a = (Attr) attrs.item(i);
                            if (a.getName().startsWith("xmlns:") && !copy.hasAttribute(a.getName())) {
                                copy.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getName(), a.getValue());
                            }
                        }
                        d.appendChild(copy);
                        write(d, dir.resolve(name + ".xml"));
                        String attr = c.getAttribute("name");
                        int colon = attr.indexOf(':');
                        // The prefix is resolved on the root, so name="android:src" sets the
                        // attribute in the android namespace to a value such as
                        // "@drawable/icon__0"; a name without a prefix gets no namespace.
                        String ns = colon > 0 ? root.lookupNamespaceURI(attr.substring(0, colon)) : null;
                        e.setAttributeNS(ns, attr, "@" + type + "/" + name);
                    }
                    // The aapt:attr element is removed even when it had no element child.
                    e.removeChild(c);
                }
            }
            n = next;
        }
    }

    static void write(Document d, Path f) throws Exception {
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream out = Files.newOutputStream(f)) {
            t.transform(new DOMSource(d), new StreamResult(out));
        }
    }

    static void runAapt(List<Path> libs) throws Exception {
        Path gen = TARGET.resolve("generated-sources/r");
        // Clearing the folder removes R classes of packages that no longer exist.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(TARGET.resolve("aapt"));
        // -m creates package folders under -J, --auto-add-overlay lets later -S folders add
        // resources that the app lacks, and -I requires target/framework/android-all-34.jar.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", MANIFEST, "-I", TARGET.resolve("framework/android-all-34.jar").toString(),
                "-S", AAR.resolve("app/res").toString()));
        for (Path lib : libs) {
            if (Files.isDirectory(lib.resolve("res"))) {
                cmd.add("-S");
                cmd.add(lib.resolve("res").toString());
            }
        }
        // --output-text-symbols writes the app's R.txt into target/aar.
        cmd.addAll(List.of("-A", AAR.resolve("assets").toString(), "-J", gen.toString(),
                "-F", TARGET.resolve("aapt/resources.ap_").toString(), "--output-text-symbols", AAR.toString()));
        Process p;
        try {
            // inheritIO shows aapt's messages in Maven's output. Failing to start usually means
            // aapt is not installed, hence the hint.
            p = new ProcessBuilder(cmd).inheritIO().start();
        } catch (IOException e) {
            throw new IllegalStateException("[android-prep] cannot run aapt (Debian: apt-get install -y aapt)", e);
        }
        // A non-zero exit stops the run before the R classes and the stamp are written.
        if (p.waitFor() != 0) throw new IllegalStateException("[android-prep] aapt failed");
    }

    // 4. R classes: the app's nested classes become extendable; each library R reads them through rbridge.AppR.
    static void writeRClasses(List<Path> libs) throws IOException {
        Path gen = TARGET.resolve("generated-sources/r");
        Path appR = gen.resolve(APP_PACKAGE.replace('.', '/') + "/R.java");
        // The regex depends on aapt writing exactly "public static final class X {"; dropping
        // final lets the bridge classes extend these nested classes.
        String r = Files.readString(appR).replaceAll("public static final class (\\w+) \\{", "public static class $1 {");
        Files.writeString(appR, r);
        List<String> types = new ArrayList<>();
        // The nested class names, such as string or id, are read from the rewritten text and
        // reused for the bridge and for every library R.
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        while (m.find()) types.add(m.group(1));
        // Library R classes name the app's classes through this bridge rather than by the app
        // package, whose first segment id would refer to their own nested class id inside R. The
        // protected constructors let those subclasses be declared.
        StringBuilder bridge = new StringBuilder("package rbridge;\n\n// Library R classes extend these, so they read the app's ids.\npublic final class AppR {\n    private AppR() {}\n");
        for (String t : types) {
            bridge.append("    public static class ").append(t).append("_ extends ").append(APP_PACKAGE)
                    .append(".R.").append(t).append(" { protected ").append(t).append("_() {} }\n");
        }
        Files.createDirectories(gen.resolve("rbridge"));
        Files.writeString(gen.resolve("rbridge/AppR.java"), bridge.append("}\n"));
        // Seeding the set with the app package stops a library from overwriting the app's R; when
        // several libraries declare the same package, only the first gets an R.
        Set<String> done = new HashSet<>(Set.of(APP_PACKAGE));
        for (Path lib : libs) {
            Path txt = lib.resolve("R.txt"), manifest = lib.resolve("AndroidManifest.xml");
            // Libraries without R.txt, with an empty R.txt, or without a manifest get no R class.
            if (!Files.exists(txt) || Files.size(txt) == 0 || !Files.exists(manifest)) continue;
            Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (!pm.find() || !done.add(pm.group(1))) continue;
            String pkg = pm.group(1);
            StringBuilder sb = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
            // Every library R receives all of the app's types, not only those in its R.txt, and
            // inherits their static fields, so library code reading R.string.x gets the app's id.
            for (String t : types) {
                sb.append("    public static final class ").append(t).append(" extends rbridge.AppR.").append(t)
                        .append("_ { private ").append(t).append("() {} }\n");
            }
            Path out = gen.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n"));
        }
        // The count includes the app package.
        System.out.println("[android-prep] R classes for " + done.size() + " packages");
    }

    /**
     * A missing source folder is a no-op, and existing destination files are overwritten.
     */
    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path dest = to.resolve(from.relativize(f).toString());
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        // NOFOLLOW_LINKS lets a dangling link at p still be deleted. walk does not follow links,
        // so deleting src-build removes the links and never the linked sources, and the reverse
        // order deletes children before their parents.
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
