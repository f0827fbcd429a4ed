/*
 * Mutable record of ten fields with matching getters and setters. Setters store values unchecked,
 * and getters return them as stored. Unlike the security data classes, it carries no
 * SerializedName annotations, so any reflective JSON mapping would use the capitalised field names
 * exactly as written.
 */
package si.valrinia.next.mobile.common.logic.biro.resources;

import java.util.UUID;

import org.joda.time.DateTime;

public class SSlike {

    /**
     * Datum is held as a Joda DateTime while DatumVnosa is a plain String, and nothing here
     * converts between them.
     */
    private DateTime Datum = null;
    private String DatumVnosa = null;
    private String Komentar = null;
    private String Oznaka = null;
    private int RecNo = 0;
    /**
     * Starts as the UUID built from two zero longs rather than null, so getSyncId returns a
     * non-null value until setSyncId(null) is called.
     */
    private UUID SyncId = new UUID(0, 0);
    private String Vnasalec = null;
    private String Vrsta = null;
    private String Vsebina = null;
    private String YearCode = null;


    public DateTime getDatum() {
        return Datum;
    }

    public void setDatum(DateTime datum) {
        Datum = datum;
    }

    public String getDatumVnosa() {
        return DatumVnosa;
    }

    public void setDatumVnosa(String datumVnosa) {
        DatumVnosa = datumVnosa;
    }

    public String getKomentar() {
        return Komentar;
    }

    public void setKomentar(String komentar) {
        Komentar = komentar;
    }

    public String getOznaka() {
        return Oznaka;
    }

    public void setOznaka(String oznaka) {
        Oznaka = oznaka;
    }

    public int getRecNo() {
        return RecNo;
    }

    public void setRecNo(int recNo) {
        RecNo = recNo;
    }

    public UUID getSyncId() {
        return SyncId;
    }

    public void setSyncId(UUID syncId) {
        SyncId = syncId;
    }

    public String getVnasalec() {
        return Vnasalec;
    }

    public void setVnasalec(String vnasalec) {
        Vnasalec = vnasalec;
    }

    public String getVrsta() {
        return Vrsta;
    }

    public void setVrsta(String vrsta) {
        Vrsta = vrsta;
    }

    public String getVsebina() {
        return Vsebina;
    }

    public void setVsebina(String vsebina) {
        Vsebina = vsebina;
    }

    public String getYearCode() {
        return YearCode;
    }

    public void setYearCode(String yearCode) {
        YearCode = yearCode;
    }

    /**
     * Returns Vrsta alone, which is null until set; string concatenation then renders the object
     * as null.
     */
    @Override
    public String toString() {
        return Vrsta;
    }
}
