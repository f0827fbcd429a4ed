/*
 * Holds a file's bytes together with an SFileContext that gives its path and expected size. It can
 * fill the bytes from an absolute path or from app-private storage and write them back to
 * app-private storage. Both loads share one private reader, which sizes its buffer from the
 * context, so the size must be set before loading. Errors are printed rather than thrown, and
 * loads report failure only as false.
 */
package si.valrinia.next.mobile.common.misc.structs_deprecated;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;

public class SFile
{
    protected SFileContext objFileContext;
    protected byte[] arrData;

    /**
     * Null until setParams is called; loading and saving never read or change it.
     */
    private LinkedHashMap<String, String> mapParams;


    public SFile()
    {
        objFileContext = new SFileContext();
        arrData = null;
    }

    public SFile(SFileContext objFileContext)
    {
        this.objFileContext = objFileContext;
        this.arrData = null;
    }

    public SFile(byte[] arrData)
    {
        objFileContext = new SFileContext();
        this.arrData = arrData;
    }

    public SFile(SFileContext objFileContext, byte[] arrData)
    {
        this.objFileContext = objFileContext;
        this.arrData = arrData;
    }


    public LinkedHashMap<String, String> getParams() { return mapParams; }
    public void setParams(LinkedHashMap<String, String> mapParams) { this.mapParams = mapParams; }

    public SFileContext getFileContext() { return objFileContext; }
    public void setFileContext(SFileContext objFileContext) { this.objFileContext = objFileContext; }


    public byte[] getData() { return arrData; }
    public void setData(byte[] arrData) { this.arrData = arrData; }


    public boolean loadExternal()
    {
        FileInputStream srm = null;
        try
        {
            // If the file is missing the stream stays null, load then fails on it, catches the
            // exception and returns false.
            srm = new FileInputStream(new File(objFileContext.getFilePath()));
        }
        catch (FileNotFoundException ex) { ex.printStackTrace(); }

        return load(srm);
    }

    public boolean loadInternal(Context context)
    {
        FileInputStream srm = null;
        try
        {
            // Here the context path is taken as a file name in the app's private files directory,
            // not as an absolute path.
            srm = context.openFileInput(objFileContext.getFilePath());
        }
        catch (FileNotFoundException ex) { ex.printStackTrace(); }

        return load(srm);
    }

    private boolean load(FileInputStream srm)
    {
        boolean blnSuccess = false;
        try
        {
            // The buffer length comes from the recorded size, not from the file, so with the
            // default size of 0 an empty array is read and true is returned.
            arrData = new byte[(int) objFileContext.getFileSize()];
            srm.read(arrData);
            srm.close();

            blnSuccess = true;
        }
        catch (Exception ex) { ex.printStackTrace(); }

        return blnSuccess;
    }


    /**
     * MODE_PRIVATE replaces any existing file of that name. Any failure, including null data, is
     * only printed, so the caller cannot tell whether the write happened.
     */
    public void save(Context context)
    {
        try
        {
            FileOutputStream srm = context.openFileOutput(objFileContext.getFilePath(), Context.MODE_PRIVATE);
            srm.write(arrData);
            srm.close();
        }
        catch (Exception ex) { ex.printStackTrace(); }
    }
}
