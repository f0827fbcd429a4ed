/*
 * Holds one record as plain mutable state, with Joda DateTime values, doubles, shorts, ints,
 * strings and a UUID, each read and replaced only through its own getter and setter. Nothing is
 * validated, rounded or derived, and no setter changes another field, so numbers and dates are
 * kept exactly as callers give them. toString is the only method with logic: it turns ZapSt into
 * decimal text.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

import java.util.UUID;

import org.joda.time.DateTime;

public class SPostnaKnjiga {
    /**
     * Datum, Datum1, Datum2 and DatumPotrditve are separate Joda values that start null. The class
     * enforces no order between them, so a later date may be stored in a field meant to hold an
     * earlier one.
     */
    private DateTime Datum = null;
    private DateTime Datum1 = null;
    private DateTime Datum2 = null;
    private DateTime DatumPotrditve = null;
    /**
     * DatumVnosa is text here, as in the other classes, not a DateTime.
     */
    private String DatumVnosa = null;
    private String ImePartnerja = null;
    private String InternaStevilka = null;
    private String Komentar = null;
    private short Letalsko = 0;
    private String MPO = null;
    private short Nujno = 0;
    /**
     * Amounts are binary doubles stored as given with no rounding, so decimals such as 0.1 are
     * only approximate. Adding 0.1 and 0.2 yields 0.30000000000000004, which matters if these
     * values are summed or compared for equality.
     */
    private double Odkupnina = 0.0;
    private String PE = null;
    private double Postnina = 0.0;
    private int RecNo = 0;
    private short ScanPrenesen = 0;
    private String SifraPartnerja = null;
    private String SlikeOznaka = null;
    private String SlikeVrsta = null;
    private String Sporocilo = null;
    private UUID SyncId = new UUID(0,0);
    private double Teza = 0.0;
    private String Tip = null;
    private String TipPoste = null;
    private String Vnasalec = null;
    private double VrednostPoste = 0.0;
    private String VrstaPoste = null;
    private String YearCode = null;
    private String ZZI = null;
    /**
     * ZZI, ZZI1 and ZZI2 have three different types and no shared logic; setting one leaves the
     * others unchanged.
     */
    private int ZZI1 = 0;
    private short ZZI2 = 0;
    private String Zadeva = null;
    /**
     * ZapSt is a short, so it cannot exceed 32767. A caller casting a larger int wraps it to a
     * negative value, and toString then shows that negative number.
     */
    private short ZapSt = 0;
    private String Zaposlen = null;
    private String eSLOGGUID = null;

    public DateTime getDatum() {
        return Datum;
    }

    public void setDatum(DateTime datum) {
        Datum = datum;
    }

    public DateTime getDatum1() {
        return Datum1;
    }

    public void setDatum1(DateTime datum1) {
        Datum1 = datum1;
    }

    public DateTime getDatum2() {
        return Datum2;
    }

    public void setDatum2(DateTime datum2) {
        Datum2 = datum2;
    }

    public DateTime getDatumPotrditve() {
        return DatumPotrditve;
    }

    public void setDatumPotrditve(DateTime datumPotrditve) {
        DatumPotrditve = datumPotrditve;
    }

    public String getDatumVnosa() {
        return DatumVnosa;
    }

    public void setDatumVnosa(String datumVnosa) {
        DatumVnosa = datumVnosa;
    }

    public String getImePartnerja() {
        return ImePartnerja;
    }

    public void setImePartnerja(String imePartnerja) {
        ImePartnerja = imePartnerja;
    }

    public String getInternaStevilka() {
        return InternaStevilka;
    }

    public void setInternaStevilka(String internaStevilka) {
        InternaStevilka = internaStevilka;
    }

    public String getKomentar() {
        return Komentar;
    }

    public void setKomentar(String komentar) {
        Komentar = komentar;
    }

    public short getLetalsko() {
        return Letalsko;
    }

    public void setLetalsko(short letalsko) {
        Letalsko = letalsko;
    }

    public String getMPO() {
        return MPO;
    }

    public void setMPO(String MPO) {
        this.MPO = MPO;
    }

    public short getNujno() {
        return Nujno;
    }

    public void setNujno(short nujno) {
        Nujno = nujno;
    }

    public double getOdkupnina() {
        return Odkupnina;
    }

    public void setOdkupnina(double odkupnina) {
        Odkupnina = odkupnina;
    }

    public String getPE() {
        return PE;
    }

    public void setPE(String PE) {
        this.PE = PE;
    }

    public double getPostnina() {
        return Postnina;
    }

    public void setPostnina(double postnina) {
        Postnina = postnina;
    }

    public int getRecNo() {
        return RecNo;
    }

    public void setRecNo(int recNo) {
        RecNo = recNo;
    }

    public short getScanPrenesen() {
        return ScanPrenesen;
    }

    public void setScanPrenesen(short scanPrenesen) {
        ScanPrenesen = scanPrenesen;
    }

    public String getSifraPartnerja() {
        return SifraPartnerja;
    }

    public void setSifraPartnerja(String sifraPartnerja) {
        SifraPartnerja = sifraPartnerja;
    }

    public String getSlikeOznaka() {
        return SlikeOznaka;
    }

    public void setSlikeOznaka(String slikeOznaka) {
        SlikeOznaka = slikeOznaka;
    }

    public String getSlikeVrsta() {
        return SlikeVrsta;
    }

    public void setSlikeVrsta(String slikeVrsta) {
        SlikeVrsta = slikeVrsta;
    }

    public String getSporocilo() {
        return Sporocilo;
    }

    public void setSporocilo(String sporocilo) {
        Sporocilo = sporocilo;
    }

    public UUID getSyncId() {
        return SyncId;
    }

    /**
     * Accepts null, which replaces the non-null default, so readers after that call get null.
     */
    public void setSyncId(UUID syncId) {
        SyncId = syncId;
    }

    public double getTeza() {
        return Teza;
    }

    public void setTeza(double teza) {
        Teza = teza;
    }

    public String getTip() {
        return Tip;
    }

    public void setTip(String tip) {
        Tip = tip;
    }

    public String getTipPoste() {
        return TipPoste;
    }

    public void setTipPoste(String tipPoste) {
        TipPoste = tipPoste;
    }

    public String getVnasalec() {
        return Vnasalec;
    }

    public void setVnasalec(String vnasalec) {
        Vnasalec = vnasalec;
    }

    public double getVrednostPoste() {
        return VrednostPoste;
    }

    public void setVrednostPoste(double vrednostPoste) {
        VrednostPoste = vrednostPoste;
    }

    public String getVrstaPoste() {
        return VrstaPoste;
    }

    public void setVrstaPoste(String vrstaPoste) {
        VrstaPoste = vrstaPoste;
    }

    public String getYearCode() {
        return YearCode;
    }

    public void setYearCode(String yearCode) {
        YearCode = yearCode;
    }

    public String getZZI() {
        return ZZI;
    }

    /**
     * The parameter matches the field name, so the this. prefix is what writes the field.
     */
    public void setZZI(String ZZI) {
        this.ZZI = ZZI;
    }

    public int getZZI1() {
        return ZZI1;
    }

    public void setZZI1(int ZZI1) {
        this.ZZI1 = ZZI1;
    }

    public short getZZI2() {
        return ZZI2;
    }

    public void setZZI2(short ZZI2) {
        this.ZZI2 = ZZI2;
    }

    public String getZadeva() {
        return Zadeva;
    }

    public void setZadeva(String zadeva) {
        Zadeva = zadeva;
    }

    public short getZapSt() {
        return ZapSt;
    }

    public void setZapSt(short zapSt) {
        ZapSt = zapSt;
    }

    public String getZaposlen() { return Zaposlen; }

    public void setZaposlen(String zaposlen) {
        Zaposlen = zaposlen;
    }

    public String geteSLOGGUID() {
        return eSLOGGUID;
    }

    /**
     * The accessor names keep the field's lowercase e after get and set, so callers must use
     * geteSLOGGUID rather than a capitalised spelling.
     */
    public void seteSLOGGUID(String eSLOGGUID) {
        this.eSLOGGUID = eSLOGGUID;
    }

    /**
     * String.valueOf on the short gives its decimal text, so ZapSt 7 prints as "7" and a fresh
     * object prints "0". Unlike the toString methods of the other classes, this one never returns
     * null.
     */
    @Override
    public String toString() {
        return String.valueOf(ZapSt);
    }
}
