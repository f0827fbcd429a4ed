/*
 * Holds one record of string values as plain mutable state, with each field read and replaced only
 * through its own getter and setter and no validation. Vrednost is kept as text, so any conversion
 * to another type is the caller's job.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

import java.util.UUID;

public class SNastavitve {

    private String ImeNastavitve = null;
    /**
     * OznakaLeta and YearCode are independent fields; the class never copies one into the other.
     */
    private String OznakaLeta = null;
    private String OznakaMaloprodaje = null;
    private int RecNo = 0;
    private String Sekcija = null;
    /**
     * Starts as a non-null UUID, but setSyncId can still store null.
     */
    private UUID SyncId = new UUID(0,0);
    private String Vrednost = null;
    private String YearCode = null;

    public String getImeNastavitve() {
        return ImeNastavitve;
    }

    public void setImeNastavitve(String imeNastavitve) {
        ImeNastavitve = imeNastavitve;
    }

    public String getOznakaLeta() {
        return OznakaLeta;
    }

    public void setOznakaLeta(String oznakaLeta) {
        OznakaLeta = oznakaLeta;
    }

    public String getOznakaMaloprodaje() {
        return OznakaMaloprodaje;
    }

    public void setOznakaMaloprodaje(String oznakaMaloprodaje) {
        OznakaMaloprodaje = oznakaMaloprodaje;
    }

    public int getRecNo() {
        return RecNo;
    }

    public void setRecNo(int recNo) {
        RecNo = recNo;
    }

    public String getSekcija() {
        return Sekcija;
    }

    public void setSekcija(String sekcija) {
        Sekcija = sekcija;
    }

    public UUID getSyncId() {
        return SyncId;
    }

    public void setSyncId(UUID syncId) {
        SyncId = syncId;
    }

    public String getVrednost() {
        return Vrednost;
    }

    public void setVrednost(String vrednost) {
        Vrednost = vrednost;
    }

    public String getYearCode() {
        return YearCode;
    }

    public void setYearCode(String yearCode) {
        YearCode = yearCode;
    }
}
