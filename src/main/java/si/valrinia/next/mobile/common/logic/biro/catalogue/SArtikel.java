/*
 * Holds one article record as a mutable data bag: each private field has a get/set pair named
 * after it exactly as cased, and each pair only reads or overwrites that one field, with no
 * validation, conversion or cross-field logic. Nothing computes one value from another, so any
 * agreement between related fields must be kept by whatever code fills the object. A new instance,
 * made with the implicit no-argument constructor, starts with null text, zero numbers, false
 * booleans, a null Davek and a SyncId of new UUID(0, 0). No order of calls is required.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

import java.math.BigDecimal;
import java.util.UUID;

/**
 * An article (Artikel) record.
 */

public class SArtikel {
    /**
     * Fields, and the accessors below, follow a case-sensitive character-code sort, so Cena10 sits
     * between Cena1 and Cena2 and BarKoda comes before Barkoda2 because uppercase K sorts before
     * lowercase k. String fields start as null; the explicit null matches the Java default, so a
     * getter called before its setter returns null and callers must check before using String
     * methods.
     */
    private String AlternativniOpis = null;
    private String AlternativniOpis1 = null;
    private String AlternativniOpis2 = null;
    private String AlternativniOpis3 = null;
    private String Artikel = null;
    /**
     * Short fields hold -32768 to 32767 and their setters take a short, so a caller holding an int
     * must cast, and an out-of-range value wraps without error: (short) 40000 becomes 40000 -
     * 65536 = -25536. Apart from InternetDa and Sprememba, the flag-like fields are shorts, so
     * they can hold any value in that range, not just 0 and 1.
     */
    private short ArtikelPaketov = 0;
    private String BarKoda = null;
    private String Barkoda2 = null;
    private String Barkoda3 = null;
    private String Barkoda4 = null;
    private String Barkoda5 = null;
    /**
     * Cena1 to Cena10 are independent doubles; setting one changes none of the others, nor
     * CenaBrezDavka, CenaVValuti or CenaZDavkom. As binary doubles they hold a value such as 0.1
     * only as the nearest binary fraction, so repeated sums can differ in the last digits from
     * decimal arithmetic.
     */
    private double Cena1 = 0.0;
    private double Cena10 = 0.0;
    private double Cena2 = 0.0;
    private double Cena3 = 0.0;
    private double Cena4 = 0.0;
    private double Cena5 = 0.0;
    private double Cena6 = 0.0;
    private double Cena7 = 0.0;
    private double Cena8 = 0.0;
    private double Cena9 = 0.0;
    /**
     * The class never derives these three from the ten numbered values, from Davek or from one
     * another, so the code that sets them must keep them consistent.
     */
    private double CenaBrezDavka = 0.0;
    private double CenaVValuti = 0.0;
    private double CenaZDavkom = 0.0;
    private String Custom1 = null;
    private String Custom2 = null;
    private String Custom3 = null;
    private String Custom4 = null;
    private String Custom5 = null;
    /**
     * Kept as plain text; nothing parses or checks its format, so any string, or null, is stored
     * and returned unchanged.
     */
    private String DatumVnosa = null;
    /**
     * Only BigDecimal field, and unlike the double fields, which default to 0.0, it starts as
     * null, so arithmetic on getDavek() must handle null first.
     */
    private BigDecimal Davek = null;
    private String DirektorijPriloge = null;
    private String Drzava1 = null;
    private String Drzava2 = null;
    private String Drzava3 = null;
    private String DrzavaPorekla = null;
    private String Enota = null;
    private String Enota1 = null;
    private String Enota2 = null;
    private String Enota3 = null;
    /**
     * GlobinaArtikla, SirinaArtikla and VisinaArtikla are independent doubles with no range check;
     * zero, negative or NaN values are stored as given.
     */
    private double GlobinaArtikla = 0.0;
    private short HitroNarocanje = 0;
    private short Hotelir = 0;
    private String ImaNormativ = null;
    private String ImaSestavo = null;
    private String ImeSlike = null;
    /**
     * One of only two boolean fields, with Sprememba; both start false and use get rather than is
     * prefixes for their getters.
     */
    private boolean InternetDa = false;
    private short IzpisNarocila = 0;
    private short IzpisNarocila2 = 0;
    private short IzpisNarocila3 = 0;
    private short JeKarta = 0;
    private short JeKartaBarkodaPredpripravljena = 0;
    private short JeKartaEAN8 = 0;
    private short JeKartaIzpisiKartico = 0;
    private short JeKartaNeIzpisiBarkode = 0;
    private short JeKartaOseba = 0;
    private String JeKartaSifraZunanji = null;
    private short JeMeni = 0;
    private String Koda = null;
    private String KomentarSlike = null;
    private String KupcevaSifra = null;
    private short LastniProizvod = 0;
    private short NeDovoliPopusta = 0;
    private short NeDovoliPopustaPOS = 0;
    private short NeUporabljaj = 0;
    private short NeUpostevajZaDDV = 0;
    private String Opis = null;
    private String Opis1 = null;
    private String Opis2 = null;
    private String Opis3 = null;
    private String OpisDavka = null;
    private double OtroskiPopust = 0.0;
    private short POS = 0;
    private String PodVrsta = null;
    private short PopustYesNo = 0;
    private short PripraviZaBarKodo = 0;
    private short PrometVZ = 0;
    private double Rabat1 = 0.0;
    private double Rabat2 = 0.0;
    private double Rabat3 = 0.0;
    private double Rabat4 = 0.0;
    private double Rabat5 = 0.0;
    private double Rabat6 = 0.0;
    private double Rabat7 = 0.0;
    private double Rabat8 = 0.0;
    /**
     * RecNo and RokUporabe are int rather than short, so they reach 2147483647. Nothing in the
     * class assigns or increments RecNo, so it stays 0 until setRecNo is called.
     */
    private int RecNo = 0;
    private short RokDobave = 0;
    private int RokUporabe = 0;
    private short SamoDavekOdZasluzka = 0;
    private short Samostojen = 0;
    private short SeBookira = 0;
    private String SifraDavka = null;
    private String SifraDobavitelja = null;
    private String SifraGrupe = null;
    private String SifraNacinaBookinga = null;
    private short Sinhronizacija = 0;
    private double SirinaArtikla = 0.0;
    private String Skupina = null;
    /**
     * No setter except setSprememba touches this field, so changing other fields does not set it
     * to true; the filling code must manage it.
     */
    private boolean Sprememba = false;
    private String Status = null;
    private double StevilonaPaket = 0.0;
    /**
     * Unlike every other object field, SyncId starts non-null, so getSyncId() on a fresh instance
     * returns a UUID object. UUID is immutable, so sharing the reference cannot change the stored
     * value.
     */
    private UUID SyncId = new UUID(0, 0);
    private String Tarifa = null;
    private String TextZaIzpis = null;
    /**
     * Teza is a String while TezaNaEnoto and TezaSkupaj are doubles, and none updates another:
     * setting TezaNaEnoto to 2.0 leaves TezaSkupaj at whatever was stored before, 0.0 on a new
     * instance.
     */
    private String Teza = null;
    private double TezaNaEnoto = 0.0;
    private double TezaSkupaj = 0.0;
    private short TiskajSestavo = 0;
    private double TockeZvestobe = 0.0;
    private String Valuta = null;
    private double VisinaArtikla = 0.0;
    private String Vnasalec = null;
    private String Vrsta = null;
    /**
     * Fields are plain, non-volatile and unsynchronised, so a thread reading an instance that
     * another thread writes needs outside synchronisation to be sure of seeing those writes.
     */
    private String YearCode = null;

    /**
     * Like every getter here, returns the stored value as is; no default is substituted for null
     * and no copy is made.
     */
    public String getAlternativniOpis() {
        return AlternativniOpis;
    }

    /**
     * Like every setter here, overwrites its field with no check, event or change tracking, null
     * included; calling it twice keeps only the second value.
     */
    public void setAlternativniOpis(String _AlternativniOpis) {
        AlternativniOpis = _AlternativniOpis;
    }

    public String getAlternativniOpis1() {
        return AlternativniOpis1;
    }

    public void setAlternativniOpis1(String _AlternativniOpis1) {
        AlternativniOpis1 = _AlternativniOpis1;
    }

    public String getAlternativniOpis2() {
        return AlternativniOpis2;
    }

    public void setAlternativniOpis2(String _AlternativniOpis2) {
        AlternativniOpis2 = _AlternativniOpis2;
    }

    public String getAlternativniOpis3() {
        return AlternativniOpis3;
    }

    public void setAlternativniOpis3(String _AlternativniOpis3) {
        AlternativniOpis3 = _AlternativniOpis3;
    }

    public String getArtikel() {
        return Artikel;
    }

    public void setArtikel(String _Artikel) {
        Artikel = _Artikel;
    }

    public short getArtikelPaketov() {
        return ArtikelPaketov;
    }

    public void setArtikelPaketov(short _ArtikelPaketov) {
        ArtikelPaketov = _ArtikelPaketov;
    }

    /**
     * The five barcode fields are independent; nothing checks for duplicates among them, so the
     * same string may sit in BarKoda and Barkoda2 at once.
     */
    public String getBarKoda() {
        return BarKoda;
    }

    public void setBarKoda(String _BarKoda) {
        BarKoda = _BarKoda;
    }

    public String getBarkoda2() {
        return Barkoda2;
    }

    public void setBarkoda2(String _Barkoda2) {
        Barkoda2 = _Barkoda2;
    }

    public String getBarkoda3() {
        return Barkoda3;
    }

    public void setBarkoda3(String _Barkoda3) {
        Barkoda3 = _Barkoda3;
    }

    public String getBarkoda4() {
        return Barkoda4;
    }

    public void setBarkoda4(String _Barkoda4) {
        Barkoda4 = _Barkoda4;
    }

    public String getBarkoda5() {
        return Barkoda5;
    }

    public void setBarkoda5(String _Barkoda5) {
        Barkoda5 = _Barkoda5;
    }

    public double getCena1() {
        return Cena1;
    }

    /**
     * Accepts any double, including negative numbers, NaN and infinities; the same holds for every
     * double setter in the class.
     */
    public void setCena1(double _Cena1) {
        Cena1 = _Cena1;
    }

    public double getCena10() {
        return Cena10;
    }

    public void setCena10(double _Cena10) {
        Cena10 = _Cena10;
    }

    public double getCena2() {
        return Cena2;
    }

    public void setCena2(double _Cena2) {
        Cena2 = _Cena2;
    }

    public double getCena3() {
        return Cena3;
    }

    public void setCena3(double _Cena3) {
        Cena3 = _Cena3;
    }

    public double getCena4() {
        return Cena4;
    }

    public void setCena4(double _Cena4) {
        Cena4 = _Cena4;
    }

    public double getCena5() {
        return Cena5;
    }

    public void setCena5(double _Cena5) {
        Cena5 = _Cena5;
    }

    public double getCena6() {
        return Cena6;
    }

    public void setCena6(double _Cena6) {
        Cena6 = _Cena6;
    }

    public double getCena7() {
        return Cena7;
    }

    public void setCena7(double _Cena7) {
        Cena7 = _Cena7;
    }

    public double getCena8() {
        return Cena8;
    }

    public void setCena8(double _Cena8) {
        Cena8 = _Cena8;
    }

    public double getCena9() {
        return Cena9;
    }

    public void setCena9(double _Cena9) {
        Cena9 = _Cena9;
    }

    public double getCenaBrezDavka() {
        return CenaBrezDavka;
    }

    public void setCenaBrezDavka(double _CenaBrezDavka) {
        CenaBrezDavka = _CenaBrezDavka;
    }

    public double getCenaVValuti() {
        return CenaVValuti;
    }

    public void setCenaVValuti(double _CenaVValuti) {
        CenaVValuti = _CenaVValuti;
    }

    public double getCenaZDavkom() {
        return CenaZDavkom;
    }

    public void setCenaZDavkom(double _CenaZDavkom) {
        CenaZDavkom = _CenaZDavkom;
    }

    public String getCustom1() {
        return Custom1;
    }

    public void setCustom1(String _Custom1) {
        Custom1 = _Custom1;
    }

    public String getCustom2() {
        return Custom2;
    }

    public void setCustom2(String _Custom2) {
        Custom2 = _Custom2;
    }

    public String getCustom3() {
        return Custom3;
    }

    public void setCustom3(String _Custom3) {
        Custom3 = _Custom3;
    }

    public String getCustom4() {
        return Custom4;
    }

    public void setCustom4(String _Custom4) {
        Custom4 = _Custom4;
    }

    public String getCustom5() {
        return Custom5;
    }

    public void setCustom5(String _Custom5) {
        Custom5 = _Custom5;
    }

    public String getDatumVnosa() {
        return DatumVnosa;
    }

    public void setDatumVnosa(String _DatumVnosa) {
        DatumVnosa = _DatumVnosa;
    }

    /**
     * May return null on an instance whose setDavek was never called, in contrast to the double
     * getters, which return 0.0 by default. BigDecimal is immutable, so callers cannot alter the
     * held value through this reference.
     */
    public BigDecimal getDavek() {
        return Davek;
    }

    /**
     * Stores the BigDecimal with its scale, so 1.5 and 1.50 stay distinct: BigDecimal.equals
     * treats them as unequal while compareTo returns 0, which matters to code that compares stored
     * values.
     */
    public void setDavek(BigDecimal _Davek) {
        Davek = _Davek;
    }

    public String getDirektorijPriloge() {
        return DirektorijPriloge;
    }

    public void setDirektorijPriloge(String _DirektorijPriloge) {
        DirektorijPriloge = _DirektorijPriloge;
    }

    public String getDrzava1() {
        return Drzava1;
    }

    public void setDrzava1(String _Drzava1) {
        Drzava1 = _Drzava1;
    }

    public String getDrzava2() {
        return Drzava2;
    }

    public void setDrzava2(String _Drzava2) {
        Drzava2 = _Drzava2;
    }

    public String getDrzava3() {
        return Drzava3;
    }

    public void setDrzava3(String _Drzava3) {
        Drzava3 = _Drzava3;
    }

    public String getDrzavaPorekla() {
        return DrzavaPorekla;
    }

    public void setDrzavaPorekla(String _DrzavaPorekla) {
        DrzavaPorekla = _DrzavaPorekla;
    }

    public String getEnota() {
        return Enota;
    }

    public void setEnota(String _Enota) {
        Enota = _Enota;
    }

    public String getEnota1() {
        return Enota1;
    }

    public void setEnota1(String _Enota1) {
        Enota1 = _Enota1;
    }

    public String getEnota2() {
        return Enota2;
    }

    public void setEnota2(String _Enota2) {
        Enota2 = _Enota2;
    }

    public String getEnota3() {
        return Enota3;
    }

    public void setEnota3(String _Enota3) {
        Enota3 = _Enota3;
    }

    public double getGlobinaArtikla() {
        return GlobinaArtikla;
    }

    public void setGlobinaArtikla(double _GlobinaArtikla) {
        GlobinaArtikla = _GlobinaArtikla;
    }

    public short getHitroNarocanje() {
        return HitroNarocanje;
    }

    public void setHitroNarocanje(short _HitroNarocanje) {
        HitroNarocanje = _HitroNarocanje;
    }

    public short getHotelir() {
        return Hotelir;
    }

    public void setHotelir(short _Hotelir) {
        Hotelir = _Hotelir;
    }

    public String getImaNormativ() {
        return ImaNormativ;
    }

    public void setImaNormativ(String _ImaNormativ) {
        ImaNormativ = _ImaNormativ;
    }

    public String getImaSestavo() {
        return ImaSestavo;
    }

    public void setImaSestavo(String _ImaSestavo) {
        ImaSestavo = _ImaSestavo;
    }

    public String getImeSlike() {
        return ImeSlike;
    }

    public void setImeSlike(String _ImeSlike) {
        ImeSlike = _ImeSlike;
    }

    public boolean getInternetDa() {
        return InternetDa;
    }

    /**
     * Only true and false are possible here, in contrast to the short flag fields, which can carry
     * any value in their range.
     */
    public void setInternetDa(boolean _InternetDa) {
        InternetDa = _InternetDa;
    }

    public short getIzpisNarocila() {
        return IzpisNarocila;
    }

    public void setIzpisNarocila(short _IzpisNarocila) {
        IzpisNarocila = _IzpisNarocila;
    }

    public short getIzpisNarocila2() {
        return IzpisNarocila2;
    }

    public void setIzpisNarocila2(short _IzpisNarocila2) {
        IzpisNarocila2 = _IzpisNarocila2;
    }

    public short getIzpisNarocila3() {
        return IzpisNarocila3;
    }

    public void setIzpisNarocila3(short _IzpisNarocila3) {
        IzpisNarocila3 = _IzpisNarocila3;
    }

    public short getJeKarta() {
        return JeKarta;
    }

    /**
     * Stores the short as given; for example 2 or -1 round-trips through getJeKarta unchanged,
     * since nothing limits these flags to 0 and 1.
     */
    public void setJeKarta(short _JeKarta) {
        JeKarta = _JeKarta;
    }

    public short getJeKartaBarkodaPredpripravljena() {
        return JeKartaBarkodaPredpripravljena;
    }

    public void setJeKartaBarkodaPredpripravljena(short _JeKartaBarkodaPredpripravljena) {
        JeKartaBarkodaPredpripravljena = _JeKartaBarkodaPredpripravljena;
    }

    public short getJeKartaEAN8() {
        return JeKartaEAN8;
    }

    public void setJeKartaEAN8(short _JeKartaEAN8) {
        JeKartaEAN8 = _JeKartaEAN8;
    }

    public short getJeKartaIzpisiKartico() {
        return JeKartaIzpisiKartico;
    }

    public void setJeKartaIzpisiKartico(short _JeKartaIzpisiKartico) {
        JeKartaIzpisiKartico = _JeKartaIzpisiKartico;
    }

    public short getJeKartaNeIzpisiBarkode() {
        return JeKartaNeIzpisiBarkode;
    }

    public void setJeKartaNeIzpisiBarkode(short _JeKartaNeIzpisiBarkode) {
        JeKartaNeIzpisiBarkode = _JeKartaNeIzpisiBarkode;
    }

    public short getJeKartaOseba() {
        return JeKartaOseba;
    }

    public void setJeKartaOseba(short _JeKartaOseba) {
        JeKartaOseba = _JeKartaOseba;
    }

    public String getJeKartaSifraZunanji() {
        return JeKartaSifraZunanji;
    }

    public void setJeKartaSifraZunanji(String _JeKartaSifraZunanji) {
        JeKartaSifraZunanji = _JeKartaSifraZunanji;
    }

    /**
     * Returns 0 on a new instance, the Java default that the field initialiser repeats.
     */
    public short getJeMeni() {
        return JeMeni;
    }

    public void setJeMeni(short _JeMeni) {
        JeMeni = _JeMeni;
    }

    public String getKoda() {
        return Koda;
    }

    public void setKoda(String _Koda) {
        Koda = _Koda;
    }

    public String getKomentarSlike() {
        return KomentarSlike;
    }

    public void setKomentarSlike(String _KomentarSlike) {
        KomentarSlike = _KomentarSlike;
    }

    public String getKupcevaSifra() {
        return KupcevaSifra;
    }

    public void setKupcevaSifra(String _KupcevaSifra) {
        KupcevaSifra = _KupcevaSifra;
    }

    public short getLastniProizvod() {
        return LastniProizvod;
    }

    public void setLastniProizvod(short _LastniProizvod) {
        LastniProizvod = _LastniProizvod;
    }

    public short getNeDovoliPopusta() {
        return NeDovoliPopusta;
    }

    public void setNeDovoliPopusta(short _NeDovoliPopusta) {
        NeDovoliPopusta = _NeDovoliPopusta;
    }

    public short getNeDovoliPopustaPOS() {
        return NeDovoliPopustaPOS;
    }

    public void setNeDovoliPopustaPOS(short _NeDovoliPopustaPOS) {
        NeDovoliPopustaPOS = _NeDovoliPopustaPOS;
    }

    public short getNeUporabljaj() {
        return NeUporabljaj;
    }

    public void setNeUporabljaj(short _NeUporabljaj) {
        NeUporabljaj = _NeUporabljaj;
    }

    public short getNeUpostevajZaDDV() {
        return NeUpostevajZaDDV;
    }

    public void setNeUpostevajZaDDV(short _NeUpostevajZaDDV) {
        NeUpostevajZaDDV = _NeUpostevajZaDDV;
    }

    public String getOpis() {
        return Opis;
    }

    public void setOpis(String _Opis) {
        Opis = _Opis;
    }

    public String getOpis1() {
        return Opis1;
    }

    public void setOpis1(String _Opis1) {
        Opis1 = _Opis1;
    }

    public String getOpis2() {
        return Opis2;
    }

    public void setOpis2(String _Opis2) {
        Opis2 = _Opis2;
    }

    public String getOpis3() {
        return Opis3;
    }

    public void setOpis3(String _Opis3) {
        Opis3 = _Opis3;
    }

    public String getOpisDavka() {
        return OpisDavka;
    }

    public void setOpisDavka(String _OpisDavka) {
        OpisDavka = _OpisDavka;
    }

    public double getOtroskiPopust() {
        return OtroskiPopust;
    }

    public void setOtroskiPopust(double _OtroskiPopust) {
        OtroskiPopust = _OtroskiPopust;
    }

    public short getPOS() {
        return POS;
    }

    /**
     * Accessor names copy the field name's case, so this pair is getPOS and setPOS, with no change
     * of letters.
     */
    public void setPOS(short _POS) {
        POS = _POS;
    }

    public String getPodVrsta() {
        return PodVrsta;
    }

    public void setPodVrsta(String _PodVrsta) {
        PodVrsta = _PodVrsta;
    }

    public short getPopustYesNo() {
        return PopustYesNo;
    }

    public void setPopustYesNo(short _PopustYesNo) {
        PopustYesNo = _PopustYesNo;
    }

    public short getPripraviZaBarKodo() {
        return PripraviZaBarKodo;
    }

    public void setPripraviZaBarKodo(short _PripraviZaBarKodo) {
        PripraviZaBarKodo = _PripraviZaBarKodo;
    }

    public short getPrometVZ() {
        return PrometVZ;
    }

    public void setPrometVZ(short _PrometVZ) {
        PrometVZ = _PrometVZ;
    }

    public double getRabat1() {
        return Rabat1;
    }

    public void setRabat1(double _Rabat1) {
        Rabat1 = _Rabat1;
    }

    public double getRabat2() {
        return Rabat2;
    }

    public void setRabat2(double _Rabat2) {
        Rabat2 = _Rabat2;
    }

    public double getRabat3() {
        return Rabat3;
    }

    public void setRabat3(double _Rabat3) {
        Rabat3 = _Rabat3;
    }

    public double getRabat4() {
        return Rabat4;
    }

    public void setRabat4(double _Rabat4) {
        Rabat4 = _Rabat4;
    }

    public double getRabat5() {
        return Rabat5;
    }

    public void setRabat5(double _Rabat5) {
        Rabat5 = _Rabat5;
    }

    public double getRabat6() {
        return Rabat6;
    }

    public void setRabat6(double _Rabat6) {
        Rabat6 = _Rabat6;
    }

    public double getRabat7() {
        return Rabat7;
    }

    public void setRabat7(double _Rabat7) {
        Rabat7 = _Rabat7;
    }

    public double getRabat8() {
        return Rabat8;
    }

    public void setRabat8(double _Rabat8) {
        Rabat8 = _Rabat8;
    }

    public int getRecNo() {
        return RecNo;
    }

    /**
     * Stores any int, including negative values and zero.
     */
    public void setRecNo(int _RecNo) {
        RecNo = _RecNo;
    }

    public short getRokDobave() {
        return RokDobave;
    }

    public void setRokDobave(short _RokDobave) {
        RokDobave = _RokDobave;
    }

    public int getRokUporabe() {
        return RokUporabe;
    }

    /**
     * Takes an int, so values above the short range used by RokDobave fit here without a cast,
     * e.g. 40000 is stored as 40000.
     */
    public void setRokUporabe(int _RokUporabe) {
        RokUporabe = _RokUporabe;
    }

    public short getSamoDavekOdZasluzka() {
        return SamoDavekOdZasluzka;
    }

    public void setSamoDavekOdZasluzka(short _SamoDavekOdZasluzka) {
        SamoDavekOdZasluzka = _SamoDavekOdZasluzka;
    }

    public short getSamostojen() {
        return Samostojen;
    }

    public void setSamostojen(short _Samostojen) {
        Samostojen = _Samostojen;
    }

    public short getSeBookira() {
        return SeBookira;
    }

    public void setSeBookira(short _SeBookira) {
        SeBookira = _SeBookira;
    }

    public String getSifraDavka() {
        return SifraDavka;
    }

    public void setSifraDavka(String _SifraDavka) {
        SifraDavka = _SifraDavka;
    }

    public String getSifraDobavitelja() {
        return SifraDobavitelja;
    }

    public void setSifraDobavitelja(String _SifraDobavitelja) {
        SifraDobavitelja = _SifraDobavitelja;
    }

    public String getSifraGrupe() {
        return SifraGrupe;
    }

    public void setSifraGrupe(String _SifraGrupe) {
        SifraGrupe = _SifraGrupe;
    }

    public String getSifraNacinaBookinga() {
        return SifraNacinaBookinga;
    }

    public void setSifraNacinaBookinga(String _SifraNacinaBookinga) {
        SifraNacinaBookinga = _SifraNacinaBookinga;
    }

    public short getSinhronizacija() {
        return Sinhronizacija;
    }

    public void setSinhronizacija(short _Sinhronizacija) {
        Sinhronizacija = _Sinhronizacija;
    }

    public double getSirinaArtikla() {
        return SirinaArtikla;
    }

    public void setSirinaArtikla(double _SirinaArtikla) {
        SirinaArtikla = _SirinaArtikla;
    }

    public String getSkupina() {
        return Skupina;
    }

    public void setSkupina(String _Skupina) {
        Skupina = _Skupina;
    }

    /**
     * Returns false on a new instance and stays false until setSprememba(true) is called, whatever
     * other setters run in between.
     */
    public boolean getSprememba() {
        return Sprememba;
    }

    public void setSprememba(boolean _Sprememba) {
        Sprememba = _Sprememba;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String _Status) {
        Status = _Status;
    }

    public double getStevilonaPaket() {
        return StevilonaPaket;
    }

    public void setStevilonaPaket(double _StevilonaPaket) {
        StevilonaPaket = _StevilonaPaket;
    }

    /**
     * Returns the initial new UUID(0, 0) object until setSyncId is called, and whatever that call
     * stored afterwards.
     */
    public UUID getSyncId() {
        return SyncId;
    }

    /**
     * Accepts null, after which getSyncId returns null even though a fresh instance never does;
     * code that once relied on a non-null SyncId must then check.
     */
    public void setSyncId(UUID _SyncId) {
        SyncId = _SyncId;
    }

    public String getTarifa() {
        return Tarifa;
    }

    public void setTarifa(String _Tarifa) {
        Tarifa = _Tarifa;
    }

    public String getTextZaIzpis() {
        return TextZaIzpis;
    }

    public void setTextZaIzpis(String _TextZaIzpis) {
        TextZaIzpis = _TextZaIzpis;
    }

    public String getTeza() {
        return Teza;
    }

    public void setTeza(String _Teza) {
        Teza = _Teza;
    }

    public double getTezaNaEnoto() {
        return TezaNaEnoto;
    }

    /**
     * Does not recompute TezaSkupaj or Teza; all three weight-named fields must be set separately.
     */
    public void setTezaNaEnoto(double _TezaNaEnoto) {
        TezaNaEnoto = _TezaNaEnoto;
    }

    public double getTezaSkupaj() {
        return TezaSkupaj;
    }

    public void setTezaSkupaj(double _TezaSkupaj) {
        TezaSkupaj = _TezaSkupaj;
    }

    public short getTiskajSestavo() {
        return TiskajSestavo;
    }

    public void setTiskajSestavo(short _TiskajSestavo) {
        TiskajSestavo = _TiskajSestavo;
    }

    public double getTockeZvestobe() {
        return TockeZvestobe;
    }

    public void setTockeZvestobe(double _TockeZvestobe) {
        TockeZvestobe = _TockeZvestobe;
    }

    public String getValuta() {
        return Valuta;
    }

    public void setValuta(String _Valuta) {
        Valuta = _Valuta;
    }

    public double getVisinaArtikla() {
        return VisinaArtikla;
    }

    public void setVisinaArtikla(double _VisinaArtikla) {
        VisinaArtikla = _VisinaArtikla;
    }

    public String getVnasalec() {
        return Vnasalec;
    }

    public void setVnasalec(String _Vnasalec) {
        Vnasalec = _Vnasalec;
    }

    public String getVrsta() {
        return Vrsta;
    }

    public void setVrsta(String _Vrsta) {
        Vrsta = _Vrsta;
    }

    public String getYearCode() {
        return YearCode;
    }

    /**
     * Last accessor pair, in the same sorted order as the fields; the class overrides neither
     * equals nor hashCode, so two instances with identical values compare unequal and are kept as
     * separate entries in a HashSet.
     */
    public void setYearCode(String _YearCode) {
        YearCode = _YearCode;
    }

}
