import java.io.File;

public class DataPaths {

    /**
     * Gives the user's own, writable copy of a data file:
     * user.home / NewFrame.APP_ID / relativePath, with its folders made.
     */
    public static File getDataFile(String relativePath) {
        File dataFile = new File(new File(System.getProperty("user.home"), NewFrame.APP_ID), relativePath);
        dataFile.getParentFile().mkdirs();
        return dataFile;
    }
}
