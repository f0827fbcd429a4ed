/*
 * Mutable data holder with one getter/setter pair per field. Setters assign the value directly
 * with no checks, so null or any other value is accepted and kept as given. Nothing here parses or
 * validates fields, including the date-like text held in DatumVnosa.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

import java.util.UUID;

public class SAppKraji
{
    /**
     * String fields start as null, so callers must handle null until a setter has run.
     */
    private String       DatumVnosa = null;
    private String       Naziv      = null;
    private String       Oznaka     = null;
    /**
     * RecNo defaults to 0 when it has not been set.
     */
    private int          RecNo      = 0;
    /**
     * SyncId starts as a UUID built from two zero halves rather than null, so getSyncId returns a
     * non-null object before any set call.
     */
    private UUID         SyncId     = new UUID( 0, 0 );
    private String       Vnasalec   = null;
    private String       YearCode   = null;


    public String getDatumVnosa()
    {
        return DatumVnosa;
    }

    public void setDatumVnosa( String value )
    {
        DatumVnosa = value;
    }

    public String getNaziv()
    {
        return Naziv;
    }

    public void setNaziv( String value )
    {
        Naziv = value;
    }

    public String getOznaka()
    {
        return Oznaka;
    }

    public void setOznaka( String value )
    {
        Oznaka = value;
    }

    public int getRecNo()
    {
        return RecNo;
    }

    public void setRecNo( int value )
    {
        RecNo = value;
    }

    public UUID getSyncId()
    {
        return SyncId;
    }

    public void setSyncId( UUID value )
    {
        SyncId = value;
    }

    public String getVnasalec()
    {
        return Vnasalec;
    }

    public void setVnasalec( String value )
    {
        Vnasalec = value;
    }

    public String getYearCode()
    {
        return YearCode;
    }

    public void setYearCode( String value )
    {
        YearCode = value;
    }
}
