import java.io.File;

import javax.swing.JOptionPane;

public class AppLauncher {

	/**
     * 
     * And launches grloader using GrLoader.jar
     *  
     *  This function bacically closes the program and opens GrLoader.jar 
     */

     public static void returnToGrLoaderAndExit(Class<?> anyClassInAppJar,
    		 int lvl,
    		 int caseNumber,
    		 int page,
    		 int choice,
    		 int fromwhereLoader,
    		 int usr) {
        try {
            // toURI turns escaped characters such as spaces into a real file path.
            File jarFile = new File(anyClassInAppJar.getProtectionDomain()
                    .getCodeSource().getLocation().toURI());

            File rootDir = jarFile.getParentFile();   // folder where jar + jre live

            // 1. Find javaw.exe
            File javaw = new File(rootDir, "jre/bin/javaw.exe");  // bundled JRE

            if (!javaw.exists()) {
                // If you don't use a bundled JRE, fall back to system JRE:
                javaw = new File(System.getProperty("java.home"), "bin/javaw.exe");
            }

            // Returns without exiting, so this program stays open.
            if (!javaw.exists()) {
                JOptionPane.showMessageDialog(null, "javaw.exe not found");
                return;
            }

            // 2. Find the loader jar
            File loaderJar = new File(rootDir, "GrLoader.jar");

            if (!loaderJar.exists()) {
                JOptionPane.showMessageDialog(null, "GrLoader.jar not found in:\n"
                        + rootDir.getAbsolutePath());
                return;
            }

            // 3. Build the command
            ProcessBuilder pb = new ProcessBuilder(
            		javaw.getAbsolutePath(),
            		 "-Dlvl=" + lvl,
            		 "-Dcase=" + caseNumber,
                     "-Dpage=" + page,
                     "-Dchoice=" + choice,
                     "-DfromwhereLoader=" + fromwhereLoader,
                     "-Dusr=" + usr,   
                    "-jar",
                     loaderJar .getAbsolutePath()
                 
            );

             // Relative paths used by the loader resolve against the jar folder.
             pb.directory(rootDir); // set working directory to folder with loader

            // Does not wait for the loader, which keeps running after this JVM exits.
            pb.start();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error launching GrLoader:\n" + e.toString());
        }

        // Also reached after a launch error, but not after either not-found return.
        System.exit(0);
    }
}
