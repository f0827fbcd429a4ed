/*
 * Holds one record as a mutable bean whose getters and setters read and overwrite private fields
 * without checks. toString shows Display when it is non-empty and Ime otherwise.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

import java.util.UUID;

public class SVrsteArtiklovZaloga {
	private String DatumVnosa = null;
	private String Ime = null;
	private int RecNo = 0;
	/**
	 * Skupina is free text here, and nothing in this class checks it against any other record.
	 */
	private String Skupina = null;
	private UUID SyncId = new UUID(0L,0L);
	private String Vnasalec = null;
	private String YearCode = null;
	/**
	 * Starts empty, not null, because toString calls isEmpty on it. A null value would make
	 * toString throw.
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

	public int getRecNo() {
		return RecNo;
	}

	public void setRecNo(int RecNo) {
		this.RecNo = RecNo;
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
	 * For example, with Display "" and Ime "B" this returns "B", and after setDisplay("A") it
	 * returns "A".
	 */
	public String toString() {
		return Display.isEmpty() ? Ime : Display;
	}
}
