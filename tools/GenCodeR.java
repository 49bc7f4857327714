import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * The code imports R from the packages of its former modules (com.torsarex.R, resources.R, ...).
 * Writes one small R.java into each package that the sources name it from (an import, a qualified
 * use, or an unqualified use in a file of that package), whose nested classes extend the app R's,
 * so every package R holds the app's symbols with the app's ids without copying them.
 * The app R's nested classes are made non-final for that.
 * Usage: java GenCodeR.java <app package> <src dir> <generated dir>
 */
public class GenCodeR {
    static final Pattern IMPORT = Pattern.compile("(?m)^\\s*import\\s+([\\w.]+)\\.R(\\s+as\\s+\\w+)?\\s*;?\\s*$");
    static final Pattern QUALIFIED = Pattern.compile("(?<![\\w.])((?:[a-z]\\w*\\.)+)R\\.[a-z]+\\.\\w");
    static final Pattern UNQUALIFIED = Pattern.compile("(?<![\\w.])R\\.[a-z]+\\.\\w");
    static final Pattern PACKAGE = Pattern.compile("(?m)^\\s*package\\s+([\\w.]+)");

    public static void main(String[] args) throws IOException {
        String app = args[0];
        Path src = Path.of(args[1]), gen = Path.of(args[2]);
        Path appR = gen.resolve(app.replace('.', '/')).resolve("R.java");
        String r = Files.readString(appR);
        if (r.contains("public static final class ")) {
            Files.writeString(appR, r.replace("public static final class ", "public static class "));
        }
        List<String> types = new ArrayList<>();
        Matcher t = Pattern.compile("public static class (\\w+) \\{").matcher(Files.readString(appR));
        while (t.find()) types.add(t.group(1));

        Set<String> packages = new TreeSet<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) {
            files = s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String text = Files.readString(f);
            if (!text.contains("R.")) continue;
            boolean imported = false;
            Matcher m = IMPORT.matcher(text);
            while (m.find()) {
                packages.add(m.group(1));
                if (m.group(2) == null) imported = true;
            }
            m = QUALIFIED.matcher(text);
            while (m.find()) {
                String q = m.group(1).substring(0, m.group(1).length() - 1);
                if (!q.equals("android") && !q.startsWith("android.")) packages.add(q);
            }
            if (!imported && UNQUALIFIED.matcher(text.replaceAll("(?m)^\\s*import .*$", "")).find()) {
                Matcher p = PACKAGE.matcher(text);
                if (p.find()) packages.add(p.group(1));
            }
        }
        int written = 0;
        for (String pkg : packages) {
            Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            if (pkg.equals(app) || (Files.exists(f) && !Files.readString(f).contains("extends " + app + ".R."))) {
                continue;                                       // the app's own R, or a library's (GenLibR)
            }
            StringBuilder b = new StringBuilder("package " + pkg + ";\n\n/** The app's resources, under the R of a former module. */\npublic final class R {\n");
            for (String type : types) {
                b.append("  public static final class ").append(type).append(" extends ").append(app)
                 .append(".R.").append(type).append(" {}\n");
            }
            b.append("}\n");
            Files.createDirectories(f.getParent());
            Files.writeString(f, b);
            written++;
        }
        System.out.println("GenCodeR: " + written + " R classes for the code's packages");
    }
}
