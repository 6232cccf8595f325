/*
 * Prepares an Android build without the usual Android build plugin: it unpacks AAR dependencies,
 * rewrites their resources so the older aapt tool accepts them, merges all resources into one
 * package, generates and compiles R classes, and writes the Robolectric build config. main runs
 * the steps in order, and mirrorSources runs on every call while the rest is skipped when a stamp
 * file is newer than the tracked inputs. The static fields are shared state with a required order:
 * main sets the paths, loadFrameworkAttrs fills fwAttrs before fixRes filters against it, and
 * fixRes fills strippedStyleableAttrs, which patchStyleables reads only after aapt has run.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Run by exec-maven-plugin in generate-sources (single-file source launch, Java 17; no deps).
 *  1. classes.jar (and libs/*.jar) of every AAR: main ones into target/classes, test-only ones into
 *     target/test-classes, so both javac/kotlinc and surefire see them with no class path tricks.
 *  2. res/ of every AAR + src/main/res -> one aapt (v1, Debian) run -> target/android/resources.ap_
 *     and R.txt; R.java for both app packages (all symbols) and for every AAR package (only the
 *     symbols in that AAR's R.txt), compiled straight into target/classes.
 *  3. target/test-classes/com/android/tools/test_config.properties for Robolectric.
 *  0. (every run) the sources to compile: src/main/java less the files named in excluded-sources.txt
 *     into target/src-main (Realm model classes into target/src-realm, for the Realm kotlinc step),
 *     and stubs/ (the stand-ins) into target/src-stubs.
 * Args: basedir aars-main.txt aars-all.txt android-all.jar appPackage [extraAppPackage...]
 */
public class AndroidPrep {
  /**
   * Set once at the start of main; every helper resolves its paths against these, so a helper
   * called before main sees nulls.
   */
  static Path base, target, classes, testClasses, work;

  public static void main(String[] a) throws Exception {
    base = Paths.get(a[0]).toAbsolutePath().normalize();
    // The prep.target system property overrides the output root; without it, output goes to
    // basedir/target.
    target = Paths.get(System.getProperty("prep.target", base.resolve("target").toString()));
    classes = target.resolve("classes");
    testClasses = target.resolve("test-classes");
    work = target.resolve("android");
    // An AAR listed in the all-list but not in the main-list is treated as test-only; a missing or
    // empty list file yields an empty list.
    List<Path> mainAars = readList(Paths.get(a[1])), allAars = readList(Paths.get(a[2]));
    Path androidAll = Paths.get(a[3]);
    String appPkg = a[4];
    List<String> extraAppPkgs = Arrays.asList(a).subList(5, a.length);

    // Runs before the up-to-date check, so the source trees are rebuilt on every run even when
    // everything else is skipped.
    mirrorSources();
    Path stamp = work.resolve("prep.stamp");
    // A missing input counts as 0; a tree that cannot be walked counts as Long.MAX_VALUE, which
    // forces a full rebuild.
    long newest = Stream.of("pom.xml", "src/main/res", "src/main/assets", "src/main/AndroidManifest.xml", "tools/AndroidPrep.java")
        .map(base::resolve).mapToLong(AndroidPrep::newestMtime).max().orElse(0);
    // Both must hold: the stamp is strictly newer than every input, and the app's R.class is still
    // there, so emptying target/classes forces a rebuild even with a fresh stamp.
    if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).toMillis() > newest
        && Files.exists(classes.resolve(appPkg.replace('.', '/') + "/R.class"))) {
      System.out.println("[android-prep] up to date");
      return;
    }
    long t0 = System.currentTimeMillis();
    Files.createDirectories(work);
    // Cleared because the copy below has no REPLACE_EXISTING and would throw on files left by an
    // earlier run.
    deleteTree(work.resolve("aar"));

    // Must come before any fixRes call, which keeps or strips android: attributes by looking them
    // up in fwAttrs.
    loadFrameworkAttrs();
    // 1. classes + res of every AAR
    Set<Path> mainSet = new HashSet<>(mainAars);
    List<Path> resDirs = new ArrayList<>();
    // A TreeMap, so library R classes are generated in package-name order; two AARs declaring the
    // same package leave only the later one's R.txt.
    Map<String, Path> libRTxt = new TreeMap<>();   // library package -> its R.txt
    for (Path aar : allAars) {
      boolean isMain = mainSet.contains(aar);
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path dir = work.resolve("aar").resolve(name);
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          // Jars are taken from every AAR, but res/, R.txt and the manifest only from main AARs,
          // since test-only AARs contribute classes alone.
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            // unzipJar overwrites, so a class present in two AARs ends up as the copy from the
            // later AAR in the list.
            unzipJar(z.getInputStream(e), isMain ? classes : testClasses);
          } else if (isMain && (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
            Path out = dir.resolve(n);
            Files.createDirectories(out.getParent());
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, out); }
          }
        }
      }
      if (!isMain) continue;
      if (Files.isDirectory(dir.resolve("res"))) {
        // resDirs keeps allAars order, which becomes the order of the -S folders passed to aapt
        // after the app's own res.
        resDirs.add(fixRes(dir.resolve("res")));
      }
      
      Path rtxt = dir.resolve("R.txt");
      // An empty R.txt is skipped; the package comes from the first package="..." in the AAR
      // manifest, and without one the AAR gets no R class.
      if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
        String manifest = Files.readString(dir.resolve("AndroidManifest.xml"));
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        if (m.find()) libRTxt.put(m.group(1), rtxt);
      }
    }
    // Called only after every AAR is unpacked, because a macro defined in one AAR may be used in
    // another.
    inlineMacros(resDirs);
    System.out.println("[android-prep] " + allAars.size() + " AARs unpacked (" + (allAars.size() - mainAars.size())
        + " test-only), " + resDirs.size() + " res folders, " + libRTxt.size() + " library R packages");

    // 2. aapt: app res first (highest priority), then libraries in dependency order
    Path gen = target.resolve("generated-sources/r");
    deleteTree(gen);
    Files.createDirectories(gen);
    Path manifest = work.resolve("AndroidManifest.xml");
    // Copied under work so the Robolectric config written at the end points at a file owned by
    // this build.
    Files.copy(base.resolve("src/main/AndroidManifest.xml"), manifest, StandardCopyOption.REPLACE_EXISTING);
    // aapt writes the merged symbol list R.txt into work (read right below) and the packaged
    // resources into resources.ap_; --auto-add-overlay lets the later -S folders add resources,
    // not only override them.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
        "-M", manifest.toString(), "-I", "/usr/share/android-framework-res/framework-res.apk",
        "-F", work.resolve("resources.ap_").toString(), "--output-text-symbols", work.toString(), "-m", "-J", work.resolve("aapt-r").toString(),
        "-S", base.resolve("src/main/res").toString()));
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
    Files.createDirectories(work.resolve("aapt-r"));
    // run throws on a non-zero exit, so the R steps never see a stale or partial R.txt.
    run(cmd);

    // R.java: full R for the app package(s), R.txt-filtered R for each library package
    List<String> rtxt = patchStyleables(Files.readAllLines(work.resolve("R.txt")), androidAll);
    List<Path> rFiles = new ArrayList<>();
    Set<String> appPkgs = new LinkedHashSet<>();
    appPkgs.add(appPkg);
    appPkgs.addAll(extraAppPkgs);
    // Every app package gets an identical R with all symbols.
    for (String p : appPkgs) rFiles.add(writeR(gen, p, rtxt, null));
    Map<String, String> byKey = new HashMap<>();
    // Keys are type plus name, so a library's own R.txt line is matched to the merged line
    // carrying the final id; e.g. a library line "int attr colorAccent 0x7f010001" is replaced by
    // the merged line for "attr colorAccent" with aapt's id.
    for (String l : rtxt) byKey.put(key(l), l);
    for (Map.Entry<String, Path> e : libRTxt.entrySet()) {
      // An app package already has its full R, so a library with the same package is not written a
      // second time.
      if (appPkgs.contains(e.getKey())) continue;
      List<String> sub = new ArrayList<>();
      for (String l : Files.readAllLines(e.getValue())) {
        String merged = byKey.get(key(l));
        // Symbols in a library's R.txt that aapt did not emit are dropped from that library's R.
        if (merged != null) sub.add(merged);
      }
      rFiles.add(writeR(gen, e.getKey(), sub, null));
    }
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    // R classes hold only int constants, so they compile with no class path, straight into
    // target/classes.
    List<String> jargs = new ArrayList<>(List.of("-nowarn", "-encoding", "UTF-8", "--release", "17", "-d", classes.toString()));
    for (Path f : rFiles) jargs.add(f.toString());
    if (javac.run(null, null, null, jargs.toArray(new String[0])) != 0) throw new IllegalStateException("javac R failed");

    // 3. Robolectric build-system API (read by org.robolectric.internal.DefaultManifestFactory)
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    // DefaultManifestFactory reads these three keys to find the merged manifest, the resource
    // package and the R package.
    Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
        + "android_resource_apk=" + work.resolve("resources.ap_") + "\n"
        + "android_custom_package=" + appPkg + "\n");
    // Written only after every step succeeded, so a failed run leaves an older or no stamp and the
    // next run repeats the work.
    Files.writeString(stamp, "");
    System.out.println("[android-prep] android attrs newer than API 29 put back into styleables: " + strippedStyleableAttrs);
    System.out.println("[android-prep] " + rFiles.size() + " R classes, resources.ap_ "
        + Files.size(work.resolve("resources.ap_")) / 1024 + " KiB, " + (System.currentTimeMillis() - t0) + " ms");
  }

  /** Kotlin has no source excludes: copy what is built into target/ (see the class comment, step 0). */
  static void mirrorSources() throws IOException {
    // Each entry is a path relative to src/main/java in the platform's separator form, matching
    // the relativized paths below.
    Set<String> excluded = new HashSet<>();
    Path list = Paths.get(System.getProperty("prep.excluded", base.resolve("excluded-sources.txt").toString()));
    boolean realmStep = !Boolean.getBoolean("prep.realm");   // -Dprep.realm=true: the Realm step is skipped, models go with the rest
    if (Files.exists(list)) for (String l : Files.readAllLines(list)) {
      // Text after # is a comment; blank lines are ignored.
      l = l.replaceAll("#.*", "").trim();
      if (!l.isEmpty()) excluded.add(l);
    }
    Path main = target.resolve("src-main"), realm = target.resolve("src-realm"), stubs = target.resolve("src-stubs");
    // Recreated every run so a source deleted or newly excluded does not linger in the copies.
    for (Path d : List.of(main, realm, stubs)) { deleteTree(d); Files.createDirectories(d); }
    Path src = base.resolve("src/main/java");
    int n = 0, r = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String rel = src.relativize(f).toString();
        // Removing each match leaves only names that matched nothing, which the check after the
        // walk turns into an error.
        if (excluded.remove(rel)) continue;
        // A model is recognised by text alone: a .kt file containing ": RealmObject"; with the
        // prep.realm property set, nothing goes to src-realm.
        boolean isRealm = realmStep && rel.endsWith(".kt") && Files.readString(f).contains(": RealmObject");
        Path out = (isRealm ? realm : main).resolve(rel);
        Files.createDirectories(out.getParent());
        Files.copy(f, out);
        if (isRealm) r++; else n++;
      }
    }
    if (!excluded.isEmpty()) throw new IllegalStateException("excluded-sources.txt names files that are not there: " + excluded);
    Path st = base.resolve("stubs");
    if (Files.isDirectory(st)) try (Stream<Path> s = Files.walk(st)) {
      // Only .kt and .java files are copied from the stubs tree, keeping their relative paths.
      for (Path f : s.filter(x -> x.toString().endsWith(".kt") || x.toString().endsWith(".java")).collect(Collectors.toList())) {
        Path out = stubs.resolve(st.relativize(f).toString());
        Files.createDirectories(out.getParent());
        Files.copy(f, out);
      }
    }
    System.out.println("[android-prep] sources: " + n + " files built, " + r + " Realm models");
  }

  static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
  /** public android:attr names of Debian's framework-res.apk (API 29) */
  static Set<String> fwAttrs = new HashSet<>();
  /** styleable -> android attrs (newer than API 29) removed from it; added back into R after aapt */
  static Map<String, Set<String>> strippedStyleableAttrs = new TreeMap<>();

  /**
   * The output is read fully before waitFor, so aapt cannot stall on a full pipe.
   */
  static void loadFrameworkAttrs() throws Exception {
    Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
    Matcher m = Pattern.compile("spec resource 0x0101[0-9a-f]{4} android:attr/(\\w+)").matcher(new String(p.getInputStream().readAllBytes()));
    p.waitFor();
    while (m.find()) fwAttrs.add(m.group(1));
    // Fewer than 1000 names is taken to mean the dump failed or the file was not found.
    if (fwAttrs.size() < 1000) throw new IllegalStateException("could not read " + FRAMEWORK);
  }

  /**
   * Make an AAR's res/ acceptable to aapt v1 linked against API 29: drop values-v30+ style folders
   * (Robolectric still has the real SDK 35 framework at run time), rewrite aapt2-only syntax, and
   * strip android: attributes newer than API 29 (styleable ones are put back into R afterwards).
   */
  static Path fixRes(Path res) throws IOException {
    // A folder ending in -vN with N above 29 is deleted, e.g. values-v31 goes while values-v21 and
    // plain values stay.
    try (Stream<Path> s = Files.list(res)) {
      for (Path d : s.collect(Collectors.toList())) {
        Matcher m = Pattern.compile("-v(\\d+)$").matcher(d.getFileName().toString());
        if (m.find() && Integer.parseInt(m.group(1)) > 29) deleteTree(d);
      }
    }
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) {
      xmls = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    Pattern androidAttrInXml = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");
    Pattern styleable = Pattern.compile("<declare-styleable name=\"([^\"]+)\">(.*?)</declare-styleable>", Pattern.DOTALL);
    Pattern styleableAttr = Pattern.compile("\\s*<attr name=\"android:(\\w+)\"\\s*/>");
    Pattern styleItem = Pattern.compile("\\s*<item name=\"android:(\\w+)\">[^<]*</item>");
    for (Path f : xmls) {
      String x = Files.readString(f);
      String y;
      // Outside values folders (layouts, drawables, ...) any android: attribute not in fwAttrs is
      // removed from the element.
      if (!f.getParent().getFileName().toString().startsWith("values")) {
        y = x.replace("\"@id/", "\"@+id/");             // aapt1 rejects forward @id/ refs (aapt2 allows them)
        y = replace(androidAttrInXml, y, m -> fwAttrs.contains(m.group(1)) ? m.group() : "");
      } else {
        // Values rewrites; e.g. <dimen name="gap">50%</dimen> becomes <item name="gap"
        // type="dimen" format="fraction">50%</item>.
        y = x
            .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")     // aapt2-only short form
            .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")       // re-declared framework attrs
            .replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1")
            .replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // Unknown android attrs are cut from each styleable and recorded under the styleable's
        // name, merging across files and AARs, so patchStyleables can add them back.
        y = replace(styleable, y, m -> {
          String body = replace(styleableAttr, m.group(2), a -> {
            if (fwAttrs.contains(a.group(1))) return a.group();
            strippedStyleableAttrs.computeIfAbsent(m.group(1), k -> new TreeSet<>()).add(a.group(1));
            return "";
          });
          return "<declare-styleable name=\"" + m.group(1) + "\">" + body + "</declare-styleable>";
        });
        // Style items for unknown android attrs are dropped without a record, since styles take no
        // R.styleable entry.
        y = replace(styleItem, y, m -> fwAttrs.contains(m.group(1)) ? m.group() : "");
      }
      // Files are rewritten only when something changed.
      if (!y.equals(x)) Files.writeString(f, y);
    }
    return res;
  }

  /**
   * Like Matcher.replaceAll with a function; quoteReplacement keeps $ and \ in the produced text
   * literal.
   */
  static String replace(Pattern p, String s, java.util.function.Function<Matcher, String> f) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
    m.appendTail(sb);
    return sb.toString();
  }

  /**
   * Put the stripped android attrs back into R.txt's styleables (libraries read e.g.
   * R.styleable.ColorStateListItem_android_lStar), with ids from android-all's android.R$attr,
   * keeping each array sorted by id as obtainStyledAttributes expects.
   */
  static List<String> patchStyleables(List<String> rtxt, Path androidAll) throws Exception {
    if (strippedStyleableAttrs.isEmpty()) return rtxt;
    Map<String, Integer> ids = new HashMap<>();
    // The null parent makes android.R$attr load only from the android-all jar, not from this JVM's
    // class path, and false skips initialising it.
    try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[] {androidAll.toUri().toURL()}, null)) {
      for (java.lang.reflect.Field fld : Class.forName("android.R$attr", false, cl).getFields()) ids.put(fld.getName(), fld.getInt(null));
    }
    // First pass: the id array text of every styleable, keyed by styleable name.
    Map<String, String> arrays = new HashMap<>();             // styleable -> "{ 0x.., 0x.. }"
    Map<String, TreeMap<Integer, String>> members = new HashMap<>();   // styleable -> index -> member name
    for (String l : rtxt) {
      String[] f = l.split(" ", 4);
      if (f.length < 4 || !f[1].equals("styleable")) continue;
      if (f[0].equals("int[]")) arrays.put(f[2], f[3]);
    }
    // Second pass: for styleables that lost attrs, map each member's index to its name; indexes
    // outside the array and empty arrays are skipped.
    for (String l : rtxt) {
      String[] f = l.split(" ", 4);
      if (f.length < 4 || !f[1].equals("styleable") || f[0].equals("int[]")) continue;
      for (String st : strippedStyleableAttrs.keySet())
        if (f[2].startsWith(st + "_") && arrays.containsKey(st)) {
          String member = f[2].substring(st.length() + 1);
          int idx = Integer.parseInt(f[3].trim());
          String[] vals = arrays.get(st).replaceAll("[{}\\s]", "").split(",");
          if (idx < vals.length && !vals[0].isEmpty()) members.computeIfAbsent(st, k -> new TreeMap<>()).put(idx, member);
        }
    }
    // Third pass: lines of affected styleables are replaced by one rebuilt block; all other lines
    // pass through unchanged.
    Set<String> patched = new HashSet<>();
    List<String> out = new ArrayList<>();
    for (String l : rtxt) {
      String[] f = l.split(" ", 4);
      boolean isStyleable = f.length >= 4 && f[1].equals("styleable");
      String owner = null;
      if (isStyleable) {
        if (f[0].equals("int[]")) owner = strippedStyleableAttrs.containsKey(f[2]) ? f[2] : null;
        else for (String st : strippedStyleableAttrs.keySet()) if (members.getOrDefault(st, new TreeMap<>()).containsValue(f[2].substring(Math.min(f[2].length(), st.length() + 1))) && f[2].startsWith(st + "_")) owner = st;
      }
      if (owner == null || !arrays.containsKey(owner)) { out.add(l); continue; }
      // The rebuilt block is emitted at the first line of the styleable; its remaining lines are
      // dropped.
      if (!patched.add(owner)) continue;                   // whole styleable rewritten once
      String[] vals = arrays.get(owner).replaceAll("[{}\\s]", "").split(",");
      TreeMap<Long, String> sorted = new TreeMap<>();
      for (Map.Entry<Integer, String> e : members.getOrDefault(owner, new TreeMap<>()).entrySet())
        sorted.put(Long.decode(vals[e.getKey()]), e.getValue());
      for (String a : strippedStyleableAttrs.get(owner))
        if (ids.containsKey(a)) sorted.put((long) ids.get(a), "android_" + a);
      // E.g. array { 0x7f040001, 0x7f040005 } for members a, b plus re-added lStar with id
      // 0x01010500 gives { 0x01010500, 0x7f040001, 0x7f040005 } and indexes android_lStar 0, a 1,
      // b 2.
      out.add("int[] styleable " + owner + " { " + sorted.keySet().stream().map(v -> String.format("0x%08x", v))
          .collect(Collectors.joining(", ")) + " }");
      int i = 0;
      for (String m : sorted.values()) out.add("int styleable " + owner + "_" + m + " " + i++);
    }
    return out;
  }

  /** aapt2's <macro> resources (material 1.12 has ~375): inline every @macro/name and drop the definitions. */
  static void inlineMacros(List<Path> resDirs) throws IOException {
    Map<String, String> macros = new HashMap<>();
    Pattern def = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    List<Path> xmls = new ArrayList<>();
    for (Path res : resDirs) try (Stream<Path> s = Files.walk(res)) {
      xmls.addAll(s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()));
    }
    // All definitions are collected and removed before any use is replaced, so uses in files
    // listed before the defining file still resolve.
    for (Path f : xmls) {
      String x = Files.readString(f);
      if (!x.contains("<macro ")) continue;
      Matcher m = def.matcher(x);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      Files.writeString(f, def.matcher(x).replaceAll(""));
    }
    Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    for (Path f : xmls) {
      String x = Files.readString(f);
      // Up to five rounds, so macros whose values name other macros resolve; unknown names are
      // left as they are.
      for (int i = 0; i < 5 && x.contains("@macro/"); i++)
        x = replace(ref, x, m -> macros.getOrDefault(m.group(1), m.group()));
      if (!x.equals(Files.readString(f))) Files.writeString(f, x);
    }
  }

  /**
   * A line with fewer than three fields is its own key.
   */
  static String key(String line) {   // "int[] styleable Foo {...}" -> "styleable Foo"
    String[] f = line.split(" ");
    return f.length >= 3 ? f[1] + " " + f[2] : line;
  }

  /**
   * Groups lines by resource type into nested classes in alphabetical order; the value field is
   * copied verbatim, so an int[] line's "{ ... }" becomes an array initializer, and lines with
   * fewer than four fields are skipped.
   */
  static Path writeR(Path gen, String pkg, List<String> lines, Object unused) throws IOException {
    Map<String, StringBuilder> types = new TreeMap<>();
    for (String l : lines) {
      String[] f = l.split(" ", 4);
      if (f.length < 4) continue;
      StringBuilder sb = types.computeIfAbsent(f[1], k -> new StringBuilder());
      if (f[0].equals("int[]")) {
        sb.append("    public static final int[] ").append(f[2]).append(" = ").append(f[3]).append(";\n");
      } else {
        sb.append("    public static final int ").append(f[2]).append(" = ").append(f[3]).append(";\n");
      }
    }
    StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
      java.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey())
          .append("() {}\n").append(t.getValue()).append("  }\n");
    }
    java.append("}\n");
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, java);
    return out;
  }

  static void unzipJar(InputStream in, Path dest) throws IOException {
    ZipInputStream z = new ZipInputStream(in);
    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
      String n = e.getName();
      // The jar manifest and module-info are skipped because every jar has them and they are not
      // needed on the class path.
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
      Path out = dest.resolve(n).normalize();
      // Entries whose normalized path lands outside dest, such as ones starting with ../, are
      // skipped.
      if (!out.startsWith(dest)) continue;
      Files.createDirectories(out.getParent());
      Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static void run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes());
    int rc = p.waitFor();
    // Only the first 60 non-blank lines are kept, for the error message or the one-line warning
    // summary.
    String shown = Arrays.stream(out.split("\n")).filter(l -> !l.isBlank()).limit(60).collect(Collectors.joining("\n"));
    if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "):\n" + shown);
    if (!shown.isEmpty()) System.out.println("[aapt] " + shown.lines().count() + " lines of warnings (first: " + shown.lines().findFirst().get() + ")");
  }

  static List<Path> readList(Path f) throws IOException {
    String s = Files.exists(f) ? Files.readString(f).trim() : "";
    if (s.isEmpty()) return new ArrayList<>();
    // Entries are split on the platform path separator, ':' on Unix.
    return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
  }

  static long newestMtime(Path p) {
    if (!Files.exists(p)) return 0;
    try (Stream<Path> s = Files.walk(p)) {
      // Walks directories recursively, so a resource folder counts as new as its newest file.
      return s.mapToLong(x -> x.toFile().lastModified()).max().orElse(0);
    } catch (IOException e) { return Long.MAX_VALUE; }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order visits children before their parents, so each directory is empty when
      // deleted.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
