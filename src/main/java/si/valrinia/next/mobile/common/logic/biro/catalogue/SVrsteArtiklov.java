/*
 * Holds one record as a mutable bean whose private fields are read and overwritten by matching
 * getters and setters, with no checks and no state shared between instances. Apart from storage,
 * toString picks the text shown for the object: Display when it is non-empty, otherwise Ime.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

import java.util.UUID;

public class SVrsteArtiklov {
	private String DatumVnosa = null;
	private String Ime = null;
	/**
	 * The eight Rabat values are independent doubles starting at 0.0. Nothing here combines them
	 * or limits their range.
	 */
	private double Rabat1 = 0.0D;
	private double Rabat2 = 0.0D;
	private double Rabat3 = 0.0D;
	private double Rabat4 = 0.0D;
	private double Rabat5 = 0.0D;
	private double Rabat6 = 0.0D;
	private double Rabat7 = 0.0D;
	private double Rabat8 = 0.0D;
	private int RecNo = 0;
	/**
	 * SifraVrste is a short, so callers must narrow wider ints to the range -32768 to 32767 before
	 * calling the setter.
	 */
	private short SifraVrste = 0;
	private String Skupina = null;
	private UUID SyncId = new UUID(0L,0L);
	private String Vnasalec = null;
	private String YearCode = null;
	/**
	 * Display starts as an empty string rather than null so that toString can call isEmpty on it.
	 * Setting it to null makes toString throw a NullPointerException.
	 */
	private String Display = "";

	public String getDatumVnosa() {
		return DatumVnosa;
	}

	public void setDatumVnosa(String DatumVnosa) {
		this.DatumVnosa = DatumVnosa;
	}

	public String getIme() {
		return Ime;
	}

	public void setIme(String Ime) {
		this.Ime = Ime;
	}

	public double getRabat1() {
		return Rabat1;
	}

	public void setRabat1(double Rabat1) {
		this.Rabat1 = Rabat1;
	}

	public double getRabat2() {
		return Rabat2;
	}

	public void setRabat2(double Rabat2) {
		this.Rabat2 = Rabat2;
	}

	public double getRabat3() {
		return Rabat3;
	}

	public void setRabat3(double Rabat3) {
		this.Rabat3 = Rabat3;
	}

	public double getRabat4() {
		return Rabat4;
	}

	public void setRabat4(double Rabat4) {
		this.Rabat4 = Rabat4;
	}

	public double getRabat5() {
		return Rabat5;
	}

	public void setRabat5(double Rabat5) {
		this.Rabat5 = Rabat5;
	}

	public double getRabat6() {
		return Rabat6;
	}

	public void setRabat6(double Rabat6) {
		this.Rabat6 = Rabat6;
	}

	public double getRabat7() {
		return Rabat7;
	}

	public void setRabat7(double Rabat7) {
		this.Rabat7 = Rabat7;
	}

	public double getRabat8() {
		return Rabat8;
	}

	public void setRabat8(double Rabat8) {
		this.Rabat8 = Rabat8;
	}

	public int getRecNo() {
		return RecNo;
	}

	public void setRecNo(int RecNo) {
		this.RecNo = RecNo;
	}

	public short getSifraVrste() {
		return SifraVrste;
	}

	public void setSifraVrste(short SifraVrste) {
		this.SifraVrste = SifraVrste;
	}

	public String getSkupina() {
		return Skupina;
	}

	public void setSkupina(String Skupina) {
		this.Skupina = Skupina;
	}

	public UUID getSyncId() {
		return SyncId;
	}

	public void setSyncId(UUID SyncId) {
		this.SyncId = SyncId;
	}

	public String getVnasalec() {
		return Vnasalec;
	}

	public void setVnasalec(String Vnasalec) {
		this.Vnasalec = Vnasalec;
	}

	public String getYearCode() {
		return YearCode;
	}

	public void setYearCode(String YearCode) {
		this.YearCode = YearCode;
	}

	public String getDisplay() {
		return Display;
	}

	public void setDisplay(String Display) {
		this.Display = Display;
	}

	/**
	 * With Display empty and Ime "B", this returns "B". After setDisplay("A") it returns "A". A
	 * single space is not empty, so it is returned as is.
	 */
	public String toString() {
		return Display.isEmpty() ? Ime : Display;
	}
}
