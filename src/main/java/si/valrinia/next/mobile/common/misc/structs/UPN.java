/*
 * Holds the fields of a payment slip as plain strings, with getters and setters and no checks on
 * any value. The only logic reads znesek, a whole number of hundredths held as text. It gives that
 * amount either as exact text with an EUR suffix or as a double.
 */
package si.valrinia.next.mobile.common.misc.structs;

import java.math.BigDecimal;

/**
 * With only the default constructor every field starts as null, so both amount methods throw until
 * setZnesek has been called.
 */
public class UPN
{
    private String tipPotrdila;
    /**
     * The Placnika and Prejemnika fields form two parallel groups of five strings each, set and
     * read on their own. Nothing here checks the IBAN or reference text.
     */
    private String ibanPlacnika;
    private String referencaPlacnika;
    private String imePlacnika;
    private String ulicaPlacnika;
    private String krajPlacnika;
    private String ibanPrejemnika;
    private String referencaPrejemnika;
    private String imePrejemnika;
    private String ulicaPrejemnika;
    private String krajPrejemnika;
    private String kodaNamena;
    private String namenPlacila;
    /**
     * Kept as text exactly as set; nothing in this class parses it.
     */
    private String rokPlacila;
    /**
     * Digits in hundredths, as shown by the two amount methods, which shift the decimal point two
     * places to the left.
     */
    private String znesek;


    public String getTipPotrdila() { return tipPotrdila; }
    public void setTipPotrdila(String tipPotrdila) { this.tipPotrdila = tipPotrdila; }

    public String getIbanPlacnika() { return ibanPlacnika; }
    public void setIbanPlacnika(String ibanPlacnika) { this.ibanPlacnika = ibanPlacnika; }

    public String getReferencaPlacnika() { return referencaPlacnika; }
    public void setReferencaPlacnika(String referencaPlacnika) { this.referencaPlacnika = referencaPlacnika; }

    public String getImePlacnika() { return imePlacnika; }
    public void setImePlacnika(String imePlacnika) { this.imePlacnika = imePlacnika; }

    public String getUlicaPlacnika() { return ulicaPlacnika; }
    public void setUlicaPlacnika(String ulicaPlacnika) { this.ulicaPlacnika = ulicaPlacnika; }

    public String getKrajPlacnika() { return krajPlacnika; }
    public void setKrajPlacnika(String krajPlacnika) { this.krajPlacnika = krajPlacnika; }

    public String getIbanPrejemnika() { return ibanPrejemnika; }
    public void setIbanPrejemnika(String ibanPrejemnika) { this.ibanPrejemnika = ibanPrejemnika; }

    public String getReferencaPrejemnika() { return referencaPrejemnika; }
    public void setReferencaPrejemnika(String referencaPrejemnika) { this.referencaPrejemnika = referencaPrejemnika; }

    public String getImePrejemnika() { return imePrejemnika; }
    public void setImePrejemnika(String imePrejemnika) { this.imePrejemnika = imePrejemnika; }

    public String getUlicaPrejemnika() { return ulicaPrejemnika; }
    public void setUlicaPrejemnika(String ulicaPrejemnika) { this.ulicaPrejemnika = ulicaPrejemnika; }

    public String getKrajPrejemnika() { return krajPrejemnika; }
    public void setKrajPrejemnika(String krajPrejemnika) { this.krajPrejemnika = krajPrejemnika; }

    public String getKodaNamena() { return kodaNamena; }
    public void setKodaNamena(String kodaNamena) { this.kodaNamena = kodaNamena; }

    public String getNamenPlacila() { return namenPlacila; }
    public void setNamenPlacila(String namenPlacila) { this.namenPlacila = namenPlacila; }

    public String getRokPlacila() { return rokPlacila; }
    public void setRokPlacila(String rokPlacila) { this.rokPlacila = rokPlacila; }

    public String getZnesek() { return znesek; }
    public void setZnesek(String znesek) { this.znesek = znesek; }

    /**
     * "12345" gives "123.45 EUR" and "1000" gives "10.00 EUR", exact for any amount. Null throws
     * NullPointerException and non-numeric text throws NumberFormatException.
     */
    public String getZnesekInVisualFormat() { return new BigDecimal(znesek).movePointLeft(2).toPlainString() + " EUR"; }
    /**
     * Uses the same scaling, so "1000" gives 10.0, but the result is the nearest double. Amounts
     * such as 0.10 are therefore not exact, and the text form suits display better. Null and
     * non-numeric input throw the same exceptions as the text form.
     */
    public double getZnesekAsFloat() { return new BigDecimal(znesek).movePointLeft(2).doubleValue(); }
}
