// Stands in for the Android data-binding compiler (not served): writes the Binding/BindingImpl, BR and mapper classes it would generate.
// Usage: java stubs/databinding/DataBindingGenerator.java <res/layout dir> <out dir> <java source root>...
// It reads the plain layouts (root android:tag="layout/<name>_0", android:tag="binding_N" on other bound views,
// <include> with android:id and layout), the committed mappers (which module owns which layout, collectDependencies)
// and the committed Binding classes, and writes only the classes that the source roots do not hold.
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Comment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DataBindingGenerator {

    /** One bound slot of a layout: the root, a view tagged binding_N, an include, or a view with an id. */
    static class Slot {
        String kind;    // root, tagged, include, id
        String field;   // public field name, or null for a private mboundViewN
        String type;    // view class, or the included layout's Binding class
        String idRef;   // R.id expression, for sViewsWithIds
        String include; // included layout name
        int slot = -1, parent = -1, local = -1;
    }

    static class Layout {
        String name, module;
        final List<Slot> slots = new ArrayList<>();
        final Map<String, String> vars = new LinkedHashMap<>();
        int count;
    }

    record Field(String name, String type, int slot) { }

    static final Pattern LAYOUT_PUT = Pattern.compile("INTERNAL_LAYOUT_ID_LOOKUP\\.put\\(\\s*(?:[\\w.]*\\.)?R\\.layout\\.(\\w+)");
    static final Pattern DEP = Pattern.compile("new\\s+([\\w.]+)\\.DataBinderMapperImpl\\(\\)");
    static final Pattern BR_PUT = Pattern.compile("sKeys\\.put\\(\\s*\\d+\\s*,\\s*\"(\\w+)\"\\)");
    static final Pattern BR_FIELD = Pattern.compile("int\\s+(\\w+)\\s*=\\s*\\d+");
    static final Pattern CAST = Pattern.compile("\\(\\s*([\\w.]+)\\s*\\)\\s*bindings\\[(\\d+)\\]");
    static final Pattern IMPORT = Pattern.compile("import\\s+([\\w.]+)\\s*;");

    static final Map<String, Path> sources = new HashMap<>();      // class name -> file
    static final Map<String, String> classPackage = new HashMap<>(); // simple name of a *.databinding class -> package
    static final Map<String, String> mapperModule = new HashMap<>(); // layout -> module of the committed mapper that lists it
    static final Map<String, List<String>> mapperDeps = new TreeMap<>();
    static final Map<String, Layout> layouts = new TreeMap<>();
    static final Map<String, String> plainRoots = new HashMap<>();  // plain layout -> root view class
    static final Set<String> brNames = new TreeSet<>();
    static final Set<String> brPackages = new TreeSet<>();
    static Path outDir;
    static int written;

    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: java DataBindingGenerator.java <res/layout dir> <out dir> <java source root>...");
            System.exit(2);
        }
        Path layoutDir = Paths.get(args[0]);
        outDir = Paths.get(args[1]);
        for (int i = 2; i < args.length; i++) scanSources(Paths.get(args[i]));
        readCommitted();
        List<Path> files = new ArrayList<>();
        if (Files.isDirectory(layoutDir)) try (Stream<Path> s = Files.list(layoutDir)) {
            s.filter(p -> p.toString().endsWith(".xml")).sorted().forEach(files::add);
        }
        for (Path p : files) readRoot(p);
        for (Path p : files) parseLayout(p);
        for (String l : mapperModule.keySet()) {
            if (!layouts.containsKey(l)) warn("layout " + l + " is listed by " + mapperModule.get(l) + ".DataBinderMapperImpl but " + layoutDir + " has no data-binding layout of that name");
        }
        clean(outDir);
        for (Layout l : layouts.values()) generate(l);
        Set<String> modules = new TreeSet<>();
        mapperDeps.values().forEach(deps -> deps.stream().filter(DataBindingGenerator::own).forEach(modules::add));
        for (Layout l : layouts.values()) modules.add(l.module);
        for (String m : modules) if (!sources.containsKey(m + ".DataBinderMapperImpl")) writeMapper(m);
        for (String p : brPackages) writeBr(p);
        write("androidx.databinding", "DataBindingComponent", "package androidx.databinding;\n\n"
            + "/**\n * Generated per app: holds no binding adapters, since none of the layouts uses an instance adapter.\n */\n"
            + "public interface DataBindingComponent {\n}\n");
        writeMergedMapper();
        System.out.println("DataBindingGenerator: " + layouts.size() + " data-binding layouts, " + written + " classes written to " + outDir);
    }

    // ---------------------------------------------------------------- reading

    static void scanSources(Path root) throws IOException {
        if (!Files.isDirectory(root)) return;
        try (Stream<Path> s = Files.walk(root)) {
            s.filter(p -> p.toString().endsWith(".java")).forEach(p -> {
                String name = root.relativize(p).toString().replace('\\', '/');
                name = name.substring(0, name.length() - 5).replace('/', '.');
                sources.put(name, p);
                int dot = name.lastIndexOf('.');
                if (dot > 0 && name.substring(0, dot).endsWith(".databinding")) {
                    classPackage.put(name.substring(dot + 1), name.substring(0, dot));
                }
            });
        }
    }

    static String read(String cls) {
        try {
            String s = Files.readString(sources.get(cls));
            return s.replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\n]*", "");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The committed mappers, BR classes and the packages whose classes import a BR. */
    static void readCommitted() throws IOException {
        for (String cls : new TreeSet<>(sources.keySet())) {
            String pkg = pkg(cls);
            if (cls.endsWith(".DataBinderMapperImpl") && !pkg.startsWith("androidx.")) {
                String src = read(cls);
                Matcher m = LAYOUT_PUT.matcher(src);
                while (m.find()) mapperModule.putIfAbsent(m.group(1), pkg);
                List<String> deps = new ArrayList<>();
                for (m = DEP.matcher(src); m.find(); ) deps.add(m.group(1));
                mapperDeps.put(pkg, deps);
                for (m = BR_PUT.matcher(src); m.find(); ) if (!m.group(1).equals("_all")) brNames.add(m.group(1));
            } else if (cls.endsWith(".BR")) {
                for (Matcher m = BR_FIELD.matcher(read(cls)); m.find(); ) if (!m.group(1).equals("_all")) brNames.add(m.group(1));
            }
            for (Matcher m = IMPORT.matcher(Files.readString(sources.get(cls))); m.find(); ) {
                if (m.group(1).endsWith(".BR")) brPackages.add(pkg(m.group(1)));
            }
        }
    }

    static Element parse(Path p) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        return f.newDocumentBuilder().parse(p.toFile()).getDocumentElement();
    }

    static String layoutName(Path p) {
        String n = p.getFileName().toString();
        return n.substring(0, n.length() - 4);
    }

    /** First pass: which layouts are data-binding layouts (root tag), and the root class of the plain ones. */
    static void readRoot(Path p) throws Exception {
        String name = layoutName(p);
        Element root = viewRoot(parse(p));
        String tag = root.getAttribute("android:tag");
        if (tag.equals("layout/" + name + "_0")) {
            Layout l = new Layout();
            l.name = name;
            String c = className(name);
            String pkg = classPackage.containsKey(c + "Binding") ? classPackage.get(c + "Binding") : classPackage.get(c + "BindingImpl");
            l.module = pkg != null ? pkg.substring(0, pkg.length() - ".databinding".length()) : mapperModule.get(name);
            if (l.module == null) {
                warn("layout " + name + " has a data-binding root tag but no mapper lists it and no Binding class names it; skipped");
                return;
            }
            layouts.put(name, l);
        } else {
            if (tag.startsWith("layout/")) warn("layout " + name + ": root tag " + tag + " is not layout/" + name + "_0; read as a plain layout");
            plainRoots.put(name, viewType(root));
        }
    }

    /** The view tree's root: the file's root, or the first view inside a <layout> wrapper. */
    static Element viewRoot(Element e) {
        if (!e.getTagName().equals("layout")) return e;
        for (Element c : children(e)) if (!c.getTagName().equals("data")) return c;
        return e;
    }

    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element c) out.add(c);
        }
        return out;
    }

    /** Second pass: the slots of a data-binding layout, numbered root, tagged views, includes, id'd views. */
    static void parseLayout(Path p) throws Exception {
        Layout l = layouts.get(layoutName(p));
        if (l == null) return;
        Element doc = parse(p);
        readVariables(doc, l);
        List<Slot> tagged = new ArrayList<>(), includes = new ArrayList<>(), ids = new ArrayList<>();
        walk(viewRoot(doc), 0, true, l, tagged, includes, ids);
        int next = 1;
        for (Slot s : tagged) next = Math.max(next, s.slot + 1);
        for (Slot s : includes) s.slot = next++;
        Set<String> seen = new TreeSet<>();
        for (Slot s : ids) {
            if (seen.add(s.idRef)) {
                s.slot = next++;
                l.slots.add(s);
            } else {
                warn(l.name + ": id " + s.idRef + " appears twice; only the first view is bound");
            }
        }
        l.slots.addAll(tagged);
        l.slots.addAll(includes);
        l.slots.sort(Comparator.comparingInt(s -> s.slot));
        l.count = next;
        Set<String> names = new TreeSet<>();
        for (Slot s : l.slots) {
            if (s.field != null && !names.add(s.field)) warn(l.name + ": two bound views give the field " + s.field);
        }
        for (int i = includes.size() - 1, local = 0; i >= 0; i--) includes.get(i).local = local++;
    }

    static void walk(Element e, int parentSlot, boolean isRoot, Layout l, List<Slot> tagged, List<Slot> includes, List<Slot> ids) {
        String tn = e.getTagName();
        String id = e.getAttribute("android:id");
        if (tn.equals("include")) {
            String target = e.getAttribute("layout").replaceFirst("^@layout/", "");
            String module = layouts.containsKey(target) ? layouts.get(target).module : mapperModule.get(target);
            if (module != null && !plainRoots.containsKey(target)) {
                if (id.isEmpty()) {
                    warn(l.name + ": <include layout=" + target + "> has no android:id; it is not bound");
                    return;
                }
                if (parentSlot < 0) warn(l.name + ": <include " + id + "> must be a direct child of the root or of a view tagged binding_N");
                Slot s = slot("include", id, module + ".databinding." + className(target) + "Binding");
                s.include = target;
                s.parent = parentSlot;
                includes.add(s);
            } else if (!id.isEmpty()) {
                ids.add(slot("id", id, plainRoots.getOrDefault(target, "android.view.View")));
            }
            return;
        }
        if (Set.of("data", "variable", "import", "requestFocus", "tag", "fragment", "merge").contains(tn)) return;
        String tag = e.getAttribute("android:tag");
        int mySlot = -1;
        if (isRoot || tag.matches("binding_\\d+")) {
            Slot s = slot(isRoot ? "root" : "tagged", id.isEmpty() ? null : id, viewType(e));
            s.slot = mySlot = isRoot ? 0 : Integer.parseInt(tag.substring(8));
            (isRoot ? l.slots : tagged).add(s);
        } else if (!id.isEmpty()) {
            ids.add(slot("id", id, viewType(e)));
        }
        for (Element c : children(e)) walk(c, mySlot, false, l, tagged, includes, ids);
    }

    static Slot slot(String kind, String id, String type) {
        Slot s = new Slot();
        s.kind = kind;
        s.type = type;
        if (id != null) {
            String n = id.replaceFirst("^@\\+?(android:)?id/", "");
            s.idRef = (id.contains("android:") ? "android" : "%s") + ".R.id." + n;
            s.field = fieldName(n);
        }
        return s;
    }

    /** Variables from <data><variable name type/></data>, either as elements or inside an XML comment (which aapt and the inflater skip). */
    static void readVariables(Element doc, Layout l) throws Exception {
        List<Element> datas = new ArrayList<>();
        collectData(doc.getOwnerDocument(), datas);
        for (Element d : datas) {
            Map<String, String> imports = new HashMap<>();
            for (Element c : children(d)) {
                if (c.getTagName().equals("import")) {
                    String t = c.getAttribute("type");
                    String alias = c.getAttribute("alias");
                    imports.put(alias.isEmpty() ? t.substring(t.lastIndexOf('.') + 1) : alias, t);
                }
            }
            for (Element c : children(d)) {
                if (c.getTagName().equals("variable")) {
                    String t = c.getAttribute("type").replace('$', '.');
                    l.vars.put(c.getAttribute("name"), imports.getOrDefault(t, t));
                }
            }
        }
        brNames.addAll(l.vars.keySet());
    }

    static void collectData(Node n, List<Element> out) throws Exception {
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element e) {
                if (e.getTagName().equals("data")) out.add(e);
                else collectData(e, out);
            } else if (c instanceof Comment k && k.getData().trim().startsWith("<data")) {
                DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
                out.add(f.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(k.getData().trim().getBytes("UTF-8"))).getDocumentElement());
            }
        }
    }

    static String viewType(Element e) {
        String n = e.getTagName().equals("view") ? e.getAttribute("class") : e.getTagName();
        if (n.contains(".")) return n.replace('$', '.');
        return switch (n) {
            case "View", "ViewGroup", "ViewStub", "TextureView", "SurfaceView" -> "android.view." + n;
            case "WebView" -> "android.webkit.WebView";
            default -> "android.widget." + n;
        };
    }

    // ---------------------------------------------------------------- naming

    static String className(String layout) {
        StringBuilder b = new StringBuilder();
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) b.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return b.toString();
    }

    static String fieldName(String id) {
        String c = className(id);
        return Character.toLowerCase(c.charAt(0)) + c.substring(1);
    }

    static String cap(String s) {
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    static String pkg(String cls) {
        return cls.substring(0, Math.max(0, cls.lastIndexOf('.')));
    }

    /** A mapper of the app's own modules: same first two package parts as a committed mapper that lists layouts. */
    static boolean own(String pkg) {
        for (String m : new TreeSet<>(mapperModule.values())) {
            String[] a = m.split("\\."), b = pkg.split("\\.");
            if (a.length > 1 && b.length > 1 && a[0].equals(b[0]) && a[1].equals(b[1])) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- Binding / BindingImpl

    static void generate(Layout l) {
        String pkg = l.module + ".databinding", c = className(l.name) + "Binding";
        boolean hasBinding = sources.containsKey(pkg + "." + c), hasImpl = sources.containsKey(pkg + "." + c + "Impl");
        if (hasBinding && hasImpl) return;
        Map<String, Slot> byName = new HashMap<>();
        Map<Integer, Slot> bySlot = new HashMap<>();
        for (Slot s : l.slots) {
            if (s.field != null) byName.put(s.field, s);
            bySlot.put(s.slot, s);
        }
        List<Field> fields = new ArrayList<>();
        if (hasBinding) {
            // The committed Binding fixes the constructor order and the field types.
            String src = read(pkg + "." + c);
            Map<String, String> imports = new HashMap<>();
            for (Matcher m = IMPORT.matcher(src); m.find(); ) imports.put(m.group(1).substring(m.group(1).lastIndexOf('.') + 1), m.group(1));
            Matcher m = Pattern.compile("protected\\s+" + c + "\\s*\\(([^)]*)\\)").matcher(src);
            if (!m.find()) throw new IllegalStateException("no constructor in " + c);
            String[] params = m.group(1).trim().split("\\s*,\\s*");
            for (int i = 3; i < params.length; i++) {
                String[] tn = params[i].trim().split("\\s+");
                String t = tn[tn.length - 2], n = tn[tn.length - 1];
                t = t.contains(".") ? t : imports.getOrDefault(t, pkg + "." + t);
                Slot s = byName.get(n);
                if (s == null) warn(l.name + ": " + c + "." + n + " has no bound view in the layout; passed as null");
                fields.add(new Field(n, t, s == null ? -1 : s.slot));
                if (s != null) s.type = t;
            }
        } else if (hasImpl) {
            // The committed Impl fixes the order and types through its casts of bindings[N].
            String src = read(pkg + "." + c + "Impl");
            int at = src.indexOf("super(");
            String call = src.substring(at, src.indexOf(");", at));
            for (Matcher m = CAST.matcher(call); m.find(); ) {
                Slot s = bySlot.get(Integer.parseInt(m.group(2)));
                if (s == null || s.field == null) {
                    warn(l.name + ": " + c + "Impl reads bindings[" + m.group(2) + "], which is no named view in the layout");
                    fields.add(new Field("binding" + m.group(2), m.group(1), -1));
                } else {
                    fields.add(new Field(s.field, m.group(1), s.slot));
                }
            }
        } else {
            for (Slot s : l.slots) if (s.field != null) fields.add(new Field(s.field, s.type, s.slot));
            fields.sort(Comparator.comparing(Field::name));
        }
        if (!hasBinding) writeBinding(l, pkg, c, fields);
        if (!hasImpl) writeImpl(l, pkg, c, fields);
    }

    static void writeBinding(Layout l, String pkg, String c, List<Field> fields) {
        String r = l.module + ".R.layout." + l.name;
        StringBuilder b = new StringBuilder("package " + pkg + ";\n\n");
        b.append("import android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n\n");
        b.append("import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n");
        if (!l.vars.isEmpty()) b.append("import androidx.databinding.Bindable;\n");
        b.append("import androidx.databinding.DataBindingUtil;\nimport androidx.databinding.ViewDataBinding;\n\n");
        b.append("public abstract class ").append(c).append(" extends ViewDataBinding {\n");
        for (Field f : fields) b.append("\n    @NonNull\n    public final ").append(f.type()).append(' ').append(f.name()).append(";\n");
        l.vars.forEach((n, t) -> b.append("\n    @Bindable\n    protected ").append(t).append(" m").append(cap(n)).append(";\n"));
        b.append("\n    protected ").append(c).append("(Object _bindingComponent, View _root, int _localFieldCount\n");
        for (Field f : fields) b.append("        , ").append(f.type()).append(' ').append(f.name()).append('\n');
        b.append("    ) {\n        super(_bindingComponent, _root, _localFieldCount);\n");
        for (Field f : fields) b.append("        this.").append(f.name()).append(" = ").append(f.name()).append(";\n");
        b.append("    }\n");
        l.vars.forEach((n, t) -> b.append("\n    public abstract void set").append(cap(n)).append("(@Nullable ").append(t).append(' ').append(n).append(");\n")
            .append("\n    @Nullable\n    public ").append(t).append(" get").append(cap(n)).append("() {\n        return m").append(cap(n)).append(";\n    }\n"));
        b.append("""

                @NonNull
                public static $C inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
                    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
                }

                @NonNull
                @Deprecated
                public static $C inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
                    return ViewDataBinding.<$C>inflateInternal(inflater, $RES, root, attachToRoot, component);
                }

                @NonNull
                public static $C inflate(@NonNull LayoutInflater inflater) {
                    return inflate(inflater, DataBindingUtil.getDefaultComponent());
                }

                @NonNull
                @Deprecated
                public static $C inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
                    return ViewDataBinding.<$C>inflateInternal(inflater, $RES, null, false, component);
                }

                public static $C bind(@NonNull View view) {
                    return bind(view, DataBindingUtil.getDefaultComponent());
                }

                @Deprecated
                public static $C bind(@NonNull View view, @Nullable Object component) {
                    return ($C)bind(component, view, $RES);
                }
            }
            """.replace("$C", c).replace("$RES", r));
        write(pkg, c, b.toString());
    }

    static void writeImpl(Layout l, String pkg, String c, List<Field> fields) {
        String br = l.module + ".BR";
        List<Slot> includes = new ArrayList<>();
        for (Slot s : l.slots) if (s.kind.equals("include")) includes.add(s);
        Map<String, String> fieldType = new HashMap<>();
        for (Field f : fields) fieldType.put(f.name(), f.type());
        for (Slot s : includes) s.type = fieldType.getOrDefault(s.field, s.type);
        boolean usesBr = !includes.isEmpty() || !l.vars.isEmpty();
        if (usesBr) brPackages.add(l.module);
        StringBuilder b = new StringBuilder("package " + pkg + ";\n\n");
        b.append("import android.view.View;\n\nimport androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n");
        if (usesBr) b.append("\nimport ").append(br).append(";\n");
        b.append("\npublic class ").append(c).append("Impl extends ").append(c).append("  {\n\n");
        b.append("    @Nullable\n    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;\n");
        b.append("    @Nullable\n    private static final android.util.SparseIntArray sViewsWithIds;\n    static {\n");
        if (includes.isEmpty()) {
            b.append("        sIncludes = null;\n");
        } else {
            b.append("        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(").append(l.count).append(");\n");
            Map<Integer, List<Slot>> byParent = new TreeMap<>();
            for (Slot s : includes) byParent.computeIfAbsent(s.parent, k -> new ArrayList<>()).add(s);
            byParent.forEach((parent, list) -> {
                List<String> names = new ArrayList<>(), slots = new ArrayList<>(), ids = new ArrayList<>();
                for (Slot s : list) {
                    names.add("\"" + s.include + "\"");
                    slots.add(String.valueOf(s.slot));
                    ids.add(l.module + ".R.layout." + s.include);
                }
                b.append("        sIncludes.setIncludes(").append(parent).append(", \n            new String[] {").append(String.join(", ", names))
                    .append("},\n            new int[] {").append(String.join(", ", slots)).append("},\n            new int[] {")
                    .append(String.join(", ", ids)).append("});\n");
            });
        }
        List<Slot> ids = new ArrayList<>();
        for (Slot s : l.slots) if (s.kind.equals("id")) ids.add(s);
        if (ids.isEmpty()) {
            b.append("        sViewsWithIds = null;\n");
        } else {
            b.append("        sViewsWithIds = new android.util.SparseIntArray();\n");
            for (Slot s : ids) b.append("        sViewsWithIds.put(").append(String.format(s.idRef, l.module)).append(", ").append(s.slot).append(");\n");
        }
        b.append("    }\n");
        for (Slot s : l.slots) {
            if (s.field == null) b.append("    @NonNull\n    private final ").append(s.type).append(" mboundView").append(s.slot).append(";\n");
        }
        b.append('\n');
        b.append("    public ").append(c).append("Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {\n");
        b.append("        this(bindingComponent, root, mapBindings(bindingComponent, root, ").append(l.count).append(", sIncludes, sViewsWithIds));\n    }\n");
        b.append("    private ").append(c).append("Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {\n");
        b.append("        super(bindingComponent, root, ").append(includes.size()).append('\n');
        for (Field f : fields) {
            b.append("            , ").append(f.slot() < 0 ? "(" + f.type() + ") null" : "(" + f.type() + ") bindings[" + f.slot() + "]").append('\n');
        }
        b.append("            );\n");
        for (Slot s : l.slots) {
            if (s.kind.equals("include")) {
                b.append("        setContainedBinding(this.").append(s.field).append(");\n");
            } else if (!s.kind.equals("id") && s.field == null) {
                b.append("        this.mboundView").append(s.slot).append(" = (").append(s.type).append(") bindings[").append(s.slot).append("];\n");
                b.append("        this.mboundView").append(s.slot).append(".setTag(null);\n");
            } else if (!s.kind.equals("id") && fieldType.containsKey(s.field)) {
                b.append("        this.").append(s.field).append(".setTag(null);\n");
            }
        }
        b.append("        setRootTag(root);\n        invalidateAll();\n    }\n\n");
        int all = includes.size() + l.vars.size();
        b.append("    @Override\n    public void invalidateAll() {\n        synchronized(this) {\n                mDirtyFlags = 0x")
            .append(Long.toHexString(1L << all)).append("L;\n        }\n");
        for (Slot s : includes) b.append("        ").append(s.field).append(".invalidateAll();\n");
        b.append("        requestRebind();\n    }\n\n");
        b.append("    @Override\n    public boolean hasPendingBindings() {\n        synchronized(this) {\n            if (mDirtyFlags != 0) {\n")
            .append("                return true;\n            }\n        }\n");
        for (Slot s : includes) {
            b.append("        if (").append(s.field).append(".hasPendingBindings()) {\n            return true;\n        }\n");
        }
        b.append("        return false;\n    }\n\n");
        b.append("    @Override\n    public boolean setVariable(int variableId, @Nullable Object variable)  {\n        boolean variableSet = true;\n");
        String sep = "        ";
        for (Map.Entry<String, String> v : l.vars.entrySet()) {
            b.append(sep).append("if (BR.").append(v.getKey()).append(" == variableId) {\n            set").append(cap(v.getKey()))
                .append("((").append(v.getValue()).append(") variable);\n        }\n");
            sep = "        else ";
        }
        if (!l.vars.isEmpty()) b.append("        else {\n            variableSet = false;\n        }\n");
        b.append("            return variableSet;\n    }\n");
        // Setters here only store the value. The data-binding compiler's setter for a variable
        // that a layout expression reads also raises that variable's dirty flag, notifies the
        // change and requests a rebind, but this generator reads no expressions.
        for (Map.Entry<String, String> v : l.vars.entrySet()) {
            b.append("\n    public void set").append(cap(v.getKey())).append("(@Nullable ").append(v.getValue()).append(' ').append(v.getKey())
                .append(") {\n        this.m").append(cap(v.getKey())).append(" = ").append(v.getKey()).append(";\n    }\n");
        }
        if (!includes.isEmpty()) {
            b.append("\n    @Override\n    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {\n")
                .append("        super.setLifecycleOwner(lifecycleOwner);\n");
            for (Slot s : includes) b.append("        ").append(s.field).append(".setLifecycleOwner(lifecycleOwner);\n");
            b.append("    }\n");
        }
        List<Slot> locals = new ArrayList<>(includes);
        locals.sort(Comparator.comparingInt(s -> s.local));
        b.append("\n    @Override\n    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {\n");
        if (!locals.isEmpty()) {
            b.append("        switch (localFieldId) {\n");
            for (Slot s : locals) {
                b.append("            case ").append(s.local).append(" :\n                return onChange").append(cap(s.field))
                    .append("((").append(s.type).append(") object, fieldId);\n");
            }
            b.append("        }\n");
        }
        b.append("        return false;\n    }\n");
        for (Slot s : locals) {
            b.append("    private boolean onChange").append(cap(s.field)).append('(').append(s.type).append(' ').append(cap(s.field))
                .append(", int fieldId) {\n        if (fieldId == BR._all) {\n            synchronized(this) {\n                    mDirtyFlags |= 0x")
                .append(Long.toHexString(1L << s.local)).append("L;\n            }\n            return true;\n        }\n        return false;\n    }\n");
        }
        // executeBindings here only clears the flags and runs the includes' bindings. The
        // data-binding compiler also writes code for each @{} expression in the layout, which this
        // generator never reads.
        b.append("\n    @Override\n    protected void executeBindings() {\n        synchronized(this) {\n            mDirtyFlags = 0;\n        }\n");
        for (Slot s : includes) b.append("        executeBindingsOn(").append(s.field).append(");\n");
        b.append("    }\n    // dirty flag\n    private  long mDirtyFlags = 0xffffffffffffffffL;\n    /* flag mapping\n");
        int flag = 0;
        for (Slot s : locals) b.append("        flag ").append(flag).append(" (0x").append(Long.toHexString(1L << flag++)).append("L): ").append(s.field).append('\n');
        for (String v : l.vars.keySet()) b.append("        flag ").append(flag).append(" (0x").append(Long.toHexString(1L << flag++)).append("L): ").append(v).append('\n');
        b.append("        flag ").append(flag).append(" (0x").append(Long.toHexString(1L << flag)).append("L): null\n    flag mapping end*/\n}\n");
        write(pkg, c + "Impl", b.toString());
    }

    // ---------------------------------------------------------------- mappers, BR

    static void writeMapper(String module) {
        List<Layout> mine = new ArrayList<>();
        for (Layout l : layouts.values()) if (l.module.equals(module)) mine.add(l);
        StringBuilder b = new StringBuilder("package " + module + ";\n\n");
        b.append("import android.util.SparseArray;\nimport android.util.SparseIntArray;\nimport android.view.View;\n\n");
        b.append("import androidx.databinding.DataBinderMapper;\nimport androidx.databinding.DataBindingComponent;\nimport androidx.databinding.ViewDataBinding;\n\n");
        b.append("import java.util.ArrayList;\nimport java.util.HashMap;\nimport java.util.List;\n\n");
        b.append("public class DataBinderMapperImpl extends DataBinderMapper {\n");
        int i = 1;
        for (Layout l : mine) b.append("  private static final int LAYOUT_").append(l.name.replace("_", "").toUpperCase()).append(" = ").append(i++).append(";\n\n");
        b.append("  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(").append(mine.size()).append(");\n\n  static {\n");
        for (Layout l : mine) {
            b.append("    INTERNAL_LAYOUT_ID_LOOKUP.put(").append(module).append(".R.layout.").append(l.name).append(", LAYOUT_")
                .append(l.name.replace("_", "").toUpperCase()).append(");\n");
        }
        b.append("  }\n\n  @Override\n  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {\n")
            .append("    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);\n    if(localizedLayoutId > 0) {\n")
            .append("      final Object tag = view.getTag();\n      if(tag == null) {\n        throw new RuntimeException(\"view must have a tag\");\n      }\n")
            .append("      switch(localizedLayoutId) {\n");
        for (Layout l : mine) {
            b.append("        case  LAYOUT_").append(l.name.replace("_", "").toUpperCase()).append(": {\n          if (\"layout/").append(l.name)
                .append("_0\".equals(tag)) {\n            return new ").append(module).append(".databinding.").append(className(l.name))
                .append("BindingImpl(component, view);\n          }\n          throw new IllegalArgumentException(\"The tag for ").append(l.name)
                .append(" is invalid. Received: \" + tag);\n        }\n");
        }
        b.append("      }\n    }\n    return null;\n  }\n\n");
        b.append("""
              @Override
              public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
                if(views == null || views.length == 0) {
                  return null;
                }
                int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
                if(localizedLayoutId > 0) {
                  final Object tag = views[0].getTag();
                  if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                  }
                }
                return null;
              }

              @Override
              public int getLayoutId(String tag) {
                if (tag == null) {
                  return 0;
                }
                Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
                return tmpVal == null ? 0 : tmpVal;
              }

              @Override
              public String convertBrIdToString(int localId) {
                String tmpVal = InnerBrLookup.sKeys.get(localId);
                return tmpVal;
              }

              @Override
              public List<DataBinderMapper> collectDependencies() {
                ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
                result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
                return result;
              }

              private static class InnerBrLookup {
            """);
        List<String> br = brList();
        b.append("    static final SparseArray<String> sKeys = new SparseArray<String>(").append(br.size()).append(");\n\n    static {\n");
        for (int k = 0; k < br.size(); k++) b.append("      sKeys.put(").append(k).append(", \"").append(br.get(k)).append("\");\n");
        b.append("    }\n  }\n\n  private static class InnerLayoutIdLookup {\n    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(")
            .append(mine.size()).append(");\n\n    static {\n");
        for (Layout l : mine) {
            b.append("      sKeys.put(\"layout/").append(l.name).append("_0\", ").append(module).append(".R.layout.").append(l.name).append(");\n");
        }
        b.append("    }\n  }\n}\n");
        write(module, "DataBinderMapperImpl", b.toString());
    }

    static List<String> brList() {
        List<String> br = new ArrayList<>(List.of("_all"));
        br.addAll(brNames);
        return br;
    }

    static void writeBr(String pkg) {
        StringBuilder b = new StringBuilder("package " + pkg + ";\n\n");
        b.append("/**\n * Binding variable ids. _all is 0 and the named variables follow from 1.\n */\npublic class BR {\n");
        List<String> br = brList();
        for (int k = 0; k < br.size(); k++) b.append(k == 0 ? "" : "\n").append("  public static final int ").append(br.get(k)).append(" = ").append(k).append(";\n");
        write(pkg, "BR", b.append("}\n").toString());
    }

    /** The app's merged mapper: the committed mappers that no other mapper names (the app module) seed it. */
    static void writeMergedMapper() {
        Set<String> named = new TreeSet<>();
        mapperDeps.values().forEach(named::addAll);
        List<String> roots = new ArrayList<>();
        Set<String> withLayouts = new TreeSet<>(mapperModule.values());
        for (String m : withLayouts) if (!named.contains(m)) roots.add(m);
        if (roots.isEmpty()) roots.addAll(withLayouts);
        StringBuilder b = new StringBuilder("package androidx.databinding;\n\n");
        b.append("public class DataBinderMapperImpl extends MergedDataBinderMapper {\n  DataBinderMapperImpl() {\n");
        for (String m : roots) b.append("    addMapper(new ").append(m).append(".DataBinderMapperImpl());\n");
        write("androidx.databinding", "DataBinderMapperImpl", b.append("  }\n}\n").toString());
    }

    // ---------------------------------------------------------------- output

    static void clean(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            List<Path> old = new ArrayList<>();
            s.filter(p -> p.toString().endsWith(".java")).forEach(old::add);
            for (Path p : old) Files.delete(p);
        }
    }

    static void write(String pkg, String cls, String text) {
        if (sources.containsKey(pkg + "." + cls)) return;
        try {
            Path p = outDir.resolve(pkg.replace('.', '/')).resolve(cls + ".java");
            Files.createDirectories(p.getParent());
            Files.writeString(p, text);
            written++;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    static void warn(String msg) { System.err.println("DataBindingGenerator: warning: " + msg); }
}
