/*
 * Holds one record as a mutable bean with direct getters and setters, no validation and no shared
 * state. toString returns Naziv, which is null on a fresh instance.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

import java.util.UUID;

public class StblGrupeObjektov {
	private String GrupaGrupObjektov = null;
	private String Naziv = null;
	private int Recno = 0;
	private String SifraGrupe = null;
	/**
	 * StPostelj and Zaporedje are shorts starting at 0. Their setters keep any value from -32768
	 * to 32767, including negatives.
	 */
	private short StPostelj = 0;
	private UUID SyncId = new UUID(0L, 0L);
	private String YearCode = null;
	/**
	 * Nothing in this class orders instances by Zaporedje. Any sorting must be done by the caller.
	 */
	private short Zaporedje = 0;

	public String getGrupaGrupObjektov() {
		return GrupaGrupObjektov;
	}

	public void setGrupaGrupObjektov(String GrupaGrupObjektov) {
		this.GrupaGrupObjektov = GrupaGrupObjektov;
	}

	public String getNaziv() {
		return Naziv;
	}

	public void setNaziv(String Naziv) {
		this.Naziv = Naziv;
	}

	public int getRecno() {
		return Recno;
	}

	public void setRecno(int Recno) {
		this.Recno = Recno;
	}

	public String getSifraGrupe() {
		return SifraGrupe;
	}

	public void setSifraGrupe(String SifraGrupe) {
		this.SifraGrupe = SifraGrupe;
	}

	public short getStPostelj() {
		return StPostelj;
	}

	public void setStPostelj(short StPostelj) {
		this.StPostelj = StPostelj;
	}

	public UUID getSyncId() {
		return SyncId;
	}

	public void setSyncId(UUID SyncId) {
		this.SyncId = SyncId;
	}

	public String getYearCode() {
		return YearCode;
	}

	public void setYearCode(String YearCode) {
		this.YearCode = YearCode;
	}

	public short getZaporedje() {
		return Zaporedje;
	}

	public void setZaporedje(short Zaporedje) {
		this.Zaporedje = Zaporedje;
	}

	/**
	 * Returns the Naziv field as stored. For example, after setNaziv("A") this returns "A", and on
	 * a fresh instance it returns null.
	 */
	public String toString() {
		return getNaziv();
	}
}
