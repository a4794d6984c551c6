// Stand-in for GrLoader.jar, the loader program (the menu that starts Mtesting19), which is
// another program and not part of this project. It writes one line with the values it was
// started with to GrLoader.log in its working folder, and ends.
import java.io.FileWriter;
import java.io.IOException;

public class GrLoader {

    public static void main(String[] args) throws IOException {
        String line = "";
        for (String name : new String[] {"lvl", "case", "page", "choice", "fromwhereLoader", "usr"}) {
            line = line + name + "=" + System.getProperty(name) + " ";
        }
        try (FileWriter log = new FileWriter("GrLoader.log", true)) {
            log.write(line.trim() + "\n");
        }
    }
}
