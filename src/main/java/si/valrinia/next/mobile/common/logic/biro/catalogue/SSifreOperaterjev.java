/*
 * Carries one mutable record of text, numeric and UUID values, each reachable through a matching
 * getter and setter, with toString as the only method that computes anything. Setters store their
 * argument directly with no check, conversion or copy, so the object holds exactly what the last
 * caller put in and fields can be filled in any order. Strings start null, numeric fields 0,
 * SyncId a zero UUID and Display an empty string. toString prefers Display when it is non-empty
 * and otherwise returns ImeZaposlenega, so a caller can change how the record prints without
 * altering ImeZaposlenega itself.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

public class SSifreOperaterjev {
    /**
     * Text fields like this one start null rather than empty, so any code reading them before the
     * matching setter runs must allow for null.
     */
    private String Bliznjice = null;
    /**
     * Most numeric fields here are short, so a caller holding an int has to cast it, and a value
     * outside -32768 to 32767 wraps: (short) 40000 stores -25536.
     */
    private short BrezNabavnihCen = 0;
    private short CalcOnly = 0;
    private String DatumVnosa = null;
    private String Dostop = null;
    private String DostopVpis = null;
    /**
     * Declared int although the fields around it are short, so its getter and setter use int and
     * copying it into a short field needs a cast.
     */
    private int DovoljenjeZaOdobritevNaloga = 0;
    private short DovoljenoSpreminjanjeStrank = 0;
    private String FURSDavcnaStevilka = null;
    private short FURSJeProdajalecTujec = 0;
    private String Geslo = null;
    private String HitraPrijava = null;
    private String HitraPrijava2 = null;
    private String ImeZaposlenega = null;
    private short ItemIndex = 0;
    private short Neaktiven = 0;
    /**
     * No is text while No1 just below is a short; they are separate fields, and setting one never
     * changes the other.
     */
    private String No = null;
    private short No1 = 0;
    private String Oddelek = null;
    private short OmogociAnalize = 0;
    private short OmogociToolbar = 0;
    private short OnemogociExcel = 0;
    private short OnemogociIzpisSifrantov = 0;
    private short OnemogociIzpisSifrantovArtiklov = 0;
    private short OnemogociKadre = 0;
    private short OnemogociPE = 0;
    /**
     * Another int among short neighbours, with int-typed accessors, like
     * DovoljenjeZaOdobritevNaloga.
     */
    private int OnemogociPonovitevIzpisaRacuna = 0;
    private short OnemogociStorno = 0;
    private short OnemogociStornoPostavk = 0;
    private short OnemogociVnosPartnerjev = 0;
    private short OnemogociVnosProdajnihCen = 0;
    private short OnemogociVnosSifrantov = 0;
    private short OnemogociVnosVrst = 0;
    private short OnemogociVnosVse = 0;
    private String Operater = null;
    private String Opis = null;
    private String Oznaka = null;
    private String OznakaLeta = null;
    private String OznakaLetaIzvor = null;
    private String PCName = null;
    private short PrikaziOpozorilaNeplacano = 0;
    private int RecNo = 0;
    private int SamoCas = 0;
    private short SamoTekoce = 0;
    private String SkupinaArtiklov = null;
    private short SpremembaPodatkov = 0;
    /**
     * Starts as a UUID whose two halves are zero, not null, so getSyncId returns an object until
     * setSyncId is passed null.
     */
    private java.util.UUID SyncId = new java.util.UUID(0, 0);
    private String Temp = null;
    private short TihiZakljucek = 0;
    private int ToDo = 0;
    private String Toolbar = null;
    private int VeljavenCenik = 0;
    private String VeljavnaPredloga = null;
    private String Vnasalec = null;
    private String VrstaPartnerjev = null;
    private String YearCode = null;
    /**
     * Starts as an empty string rather than null because toString calls isEmpty on it; while it
     * stays empty, the record prints as ImeZaposlenega.
     */
    private String Display = "";

    public String getBliznjice()
    {
        return Bliznjice;
    }

    /**
     * Keeps the reference exactly as passed, null included; neither this setter nor any other in
     * the class trims, validates or copies its argument.
     */
    public void setBliznjice(String value)
    {
        Bliznjice = value;
    }

    public short getBrezNabavnihCen()
    {
        return BrezNabavnihCen;
    }

    /**
     * Accepts every short value; nothing restricts these numeric fields to 0 and 1 or to any other
     * set.
     */
    public void setBrezNabavnihCen(short value)
    {
        BrezNabavnihCen = value;
    }

    public short getCalcOnly()
    {
        return CalcOnly;
    }

    public void setCalcOnly(short value)
    {
        CalcOnly = value;
    }

    public String getDatumVnosa()
    {
        return DatumVnosa;
    }

    public void setDatumVnosa(String value)
    {
        DatumVnosa = value;
    }

    public String getDostop()
    {
        return Dostop;
    }

    public void setDostop(String value)
    {
        Dostop = value;
    }

    public String getDostopVpis()
    {
        return DostopVpis;
    }

    public void setDostopVpis(String value)
    {
        DostopVpis = value;
    }

    public int getDovoljenjeZaOdobritevNaloga()
    {
        return DovoljenjeZaOdobritevNaloga;
    }

    /**
     * Takes an int, unlike most setters here; a short argument widens to int automatically, so no
     * cast is needed going in.
     */
    public void setDovoljenjeZaOdobritevNaloga(int value)
    {
        DovoljenjeZaOdobritevNaloga = value;
    }

    public short getDovoljenoSpreminjanjeStrank()
    {
        return DovoljenoSpreminjanjeStrank;
    }

    public void setDovoljenoSpreminjanjeStrank(short value)
    {
        DovoljenoSpreminjanjeStrank = value;
    }

    public String getFURSDavcnaStevilka()
    {
        return FURSDavcnaStevilka;
    }

    public void setFURSDavcnaStevilka(String value)
    {
        FURSDavcnaStevilka = value;
    }

    public short getFURSJeProdajalecTujec()
    {
        return FURSJeProdajalecTujec;
    }

    public void setFURSJeProdajalecTujec(short value)
    {
        FURSJeProdajalecTujec = value;
    }

    public String getGeslo()
    {
        return Geslo;
    }

    public void setGeslo(String value)
    {
        Geslo = value;
    }

    public String getHitraPrijava()
    {
        return HitraPrijava;
    }

    public void setHitraPrijava(String value)
    {
        HitraPrijava = value;
    }

    public String getHitraPrijava2()
    {
        return HitraPrijava2;
    }

    public void setHitraPrijava2(String value)
    {
        HitraPrijava2 = value;
    }

    public String getImeZaposlenega()
    {
        return ImeZaposlenega;
    }

    public void setImeZaposlenega(String value)
    {
        ImeZaposlenega = value;
    }

    public short getItemIndex()
    {
        return ItemIndex;
    }

    public void setItemIndex(short value)
    {
        ItemIndex = value;
    }

    public short getNeaktiven()
    {
        return Neaktiven;
    }

    public void setNeaktiven(short value)
    {
        Neaktiven = value;
    }

    public String getNo()
    {
        return No;
    }

    public void setNo(String value)
    {
        No = value;
    }

    public short getNo1()
    {
        return No1;
    }

    public void setNo1(short value)
    {
        No1 = value;
    }

    public String getOddelek()
    {
        return Oddelek;
    }

    public void setOddelek(String value)
    {
        Oddelek = value;
    }

    public short getOmogociAnalize()
    {
        return OmogociAnalize;
    }

    public void setOmogociAnalize(short value)
    {
        OmogociAnalize = value;
    }

    public short getOmogociToolbar()
    {
        return OmogociToolbar;
    }

    public void setOmogociToolbar(short value)
    {
        OmogociToolbar = value;
    }

    public short getOnemogociExcel()
    {
        return OnemogociExcel;
    }

    public void setOnemogociExcel(short value)
    {
        OnemogociExcel = value;
    }

    public short getOnemogociIzpisSifrantov()
    {
        return OnemogociIzpisSifrantov;
    }

    public void setOnemogociIzpisSifrantov(short value)
    {
        OnemogociIzpisSifrantov = value;
    }

    public short getOnemogociIzpisSifrantovArtiklov()
    {
        return OnemogociIzpisSifrantovArtiklov;
    }

    public void setOnemogociIzpisSifrantovArtiklov(short value)
    {
        OnemogociIzpisSifrantovArtiklov = value;
    }

    public short getOnemogociKadre()
    {
        return OnemogociKadre;
    }

    public void setOnemogociKadre(short value)
    {
        OnemogociKadre = value;
    }

    public short getOnemogociPE()
    {
        return OnemogociPE;
    }

    public void setOnemogociPE(short value)
    {
        OnemogociPE = value;
    }

    public int getOnemogociPonovitevIzpisaRacuna()
    {
        return OnemogociPonovitevIzpisaRacuna;
    }

    public void setOnemogociPonovitevIzpisaRacuna(int value)
    {
        OnemogociPonovitevIzpisaRacuna = value;
    }

    public short getOnemogociStorno()
    {
        return OnemogociStorno;
    }

    public void setOnemogociStorno(short value)
    {
        OnemogociStorno = value;
    }

    public short getOnemogociStornoPostavk()
    {
        return OnemogociStornoPostavk;
    }

    public void setOnemogociStornoPostavk(short value)
    {
        OnemogociStornoPostavk = value;
    }

    public short getOnemogociVnosPartnerjev()
    {
        return OnemogociVnosPartnerjev;
    }

    public void setOnemogociVnosPartnerjev(short value)
    {
        OnemogociVnosPartnerjev = value;
    }

    public short getOnemogociVnosProdajnihCen()
    {
        return OnemogociVnosProdajnihCen;
    }

    public void setOnemogociVnosProdajnihCen(short value)
    {
        OnemogociVnosProdajnihCen = value;
    }

    public short getOnemogociVnosSifrantov()
    {
        return OnemogociVnosSifrantov;
    }

    public void setOnemogociVnosSifrantov(short value)
    {
        OnemogociVnosSifrantov = value;
    }

    public short getOnemogociVnosVrst()
    {
        return OnemogociVnosVrst;
    }

    public void setOnemogociVnosVrst(short value)
    {
        OnemogociVnosVrst = value;
    }

    public short getOnemogociVnosVse()
    {
        return OnemogociVnosVse;
    }

    public void setOnemogociVnosVse(short value)
    {
        OnemogociVnosVse = value;
    }

    public String getOperater()
    {
        return Operater;
    }

    public void setOperater(String value)
    {
        Operater = value;
    }

    public String getOpis()
    {
        return Opis;
    }

    public void setOpis(String value)
    {
        Opis = value;
    }

    public String getOznaka()
    {
        return Oznaka;
    }

    public void setOznaka(String value)
    {
        Oznaka = value;
    }

    public String getOznakaLeta()
    {
        return OznakaLeta;
    }

    public void setOznakaLeta(String value)
    {
        OznakaLeta = value;
    }

    public String getOznakaLetaIzvor()
    {
        return OznakaLetaIzvor;
    }

    public void setOznakaLetaIzvor(String value)
    {
        OznakaLetaIzvor = value;
    }

    public String getPCName()
    {
        return PCName;
    }

    public void setPCName(String value)
    {
        PCName = value;
    }

    public short getPrikaziOpozorilaNeplacano()
    {
        return PrikaziOpozorilaNeplacano;
    }

    public void setPrikaziOpozorilaNeplacano(short value)
    {
        PrikaziOpozorilaNeplacano = value;
    }

    public int getRecNo()
    {
        return RecNo;
    }

    /**
     * Stores the int as given; nothing here checks it against other records or keeps it unique.
     */
    public void setRecNo(int value)
    {
        RecNo = value;
    }

    public int getSamoCas()
    {
        return SamoCas;
    }

    public void setSamoCas(int value)
    {
        SamoCas = value;
    }

    public short getSamoTekoce()
    {
        return SamoTekoce;
    }

    public void setSamoTekoce(short value)
    {
        SamoTekoce = value;
    }

    public String getSkupinaArtiklov()
    {
        return SkupinaArtiklov;
    }

    public void setSkupinaArtiklov(String value)
    {
        SkupinaArtiklov = value;
    }

    public short getSpremembaPodatkov()
    {
        return SpremembaPodatkov;
    }

    public void setSpremembaPodatkov(short value)
    {
        SpremembaPodatkov = value;
    }

    /**
     * Returns the instance held in the field; UUID objects are immutable, so a caller cannot alter
     * this record's value through the returned reference.
     */
    public java.util.UUID getSyncId()
    {
        return SyncId;
    }

    /**
     * Replaces the UUID outright; null is accepted, after which getSyncId returns null instead of
     * the zero-valued default.
     */
    public void setSyncId(java.util.UUID value)
    {
        SyncId = value;
    }

    public String getTemp()
    {
        return Temp;
    }

    public void setTemp(String value)
    {
        Temp = value;
    }

    public short getTihiZakljucek()
    {
        return TihiZakljucek;
    }

    public void setTihiZakljucek(short value)
    {
        TihiZakljucek = value;
    }

    public int getToDo()
    {
        return ToDo;
    }

    /**
     * Stores any int, negatives included; nothing here gives zero or any other value a special
     * role.
     */
    public void setToDo(int value)
    {
        ToDo = value;
    }

    public String getToolbar()
    {
        return Toolbar;
    }

    public void setToolbar(String value)
    {
        Toolbar = value;
    }

    public int getVeljavenCenik()
    {
        return VeljavenCenik;
    }

    public void setVeljavenCenik(int value)
    {
        VeljavenCenik = value;
    }

    public String getVeljavnaPredloga()
    {
        return VeljavnaPredloga;
    }

    public void setVeljavnaPredloga(String value)
    {
        VeljavnaPredloga = value;
    }

    public String getVnasalec()
    {
        return Vnasalec;
    }

    public void setVnasalec(String value)
    {
        Vnasalec = value;
    }

    public String getVrstaPartnerjev()
    {
        return VrstaPartnerjev;
    }

    public void setVrstaPartnerjev(String value)
    {
        VrstaPartnerjev = value;
    }

    public String getYearCode()
    {
        return YearCode;
    }

    /**
     * Stored independently of OznakaLeta and OznakaLetaIzvor; changing one of these text fields
     * never updates the others.
     */
    public void setYearCode(String value)
    {
        YearCode = value;
    }

    public String getDisplay() {
        return Display;
    }

    /**
     * Display has to stay non-null, because toString calls isEmpty on it and would throw
     * NullPointerException; passing an empty string is how to return printing to ImeZaposlenega.
     */
    public void setDisplay(String display) {
        Display = display;
    }

    public String toString() {
        // Any non-empty Display wins, even a single space: Display " " prints " ", while Display
        // "" with ImeZaposlenega "X" prints "X". With Display empty and ImeZaposlenega never set,
        // the result is null, which string concatenation shows as the text null.
        return Display.isEmpty() ? ImeZaposlenega : Display;
    }
}
