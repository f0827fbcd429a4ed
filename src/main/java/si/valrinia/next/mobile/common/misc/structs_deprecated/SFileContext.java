/*
 * Records a file's path, name and size for SFile to use when reading and writing. The File
 * constructor copies the three values once and never refreshes them.
 */
package si.valrinia.next.mobile.common.misc.structs_deprecated;

import java.io.File;

public class SFileContext
{
    private String strFilePath;
    private String strFileName;
    private long longFileSize;


    /**
     * Empty path and zero size mean an SFile using these defaults reads nothing.
     */
    public SFileContext()
    {
        strFilePath = "";
        strFileName = "";
        longFileSize = 0L;
    }

    public SFileContext(File objFile)
    {
        strFilePath = objFile.getAbsolutePath();
        strFileName = objFile.getName();
        // File.length() returns 0 for a file that does not exist, which later gives SFile an empty
        // buffer.
        longFileSize = objFile.length();
    }


    public String getFilePath() { return strFilePath; }
    public void setFilePath(String strFilePath) { this.strFilePath = strFilePath; }

    public String getFileName() { return strFileName; }
    public void setFileName(String strFileName) { this.strFileName = strFileName; }

    public long getFileSize() { return longFileSize; }
    public void setFileSize(long longFileSize) { this.longFileSize = longFileSize; }
}
