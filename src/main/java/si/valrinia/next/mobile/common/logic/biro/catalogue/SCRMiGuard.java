/*
 * Holds one record as a plain mutable bean with a no-argument constructor, a getter and an
 * unchecked setter for every field, and a toString that shows Display when it is non-empty and
 * otherwise InOut.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

import java.util.UUID;

import org.joda.time.DateTime;

public class SCRMiGuard{
	
	/**
	 * Date is a Joda DateTime while DatumVnosa is a String stored without parsing; both stay null
	 * until set.
	 */
	private DateTime Date = null;
	private	String DatumVnosa = null;
	private	String Department = null;
	private	String EmployeeID = null;
	private	String InOut = null;
	private	String InOutOriginal = null;
	private	String Name = null;
	private	String OtherName = null;
	private	short Preneseno = 0;
	private	short Preverjeno = 0;
	private	int RecNo = 0;
	/**
	 * Starts as a UUID with both halves zero, not null, so getSyncId returns a non-null value
	 * until setSyncId(null) is called.
	 */
	private	UUID SyncId = new UUID(0L, 0L);
	private	String Terminal = null;
	private	short Velja = 0;
	private	String Vnasalec = null;
	private	String YearCode = null;

	/**
	 * Must stay non-null: toString calls isEmpty on it, so setDisplay(null) makes toString throw
	 * NullPointerException.
	 */
	private String Display = "";
		
	public SCRMiGuard()
	{	
	}

	public DateTime getDate() {
	 	return Date;
	}
	 	 	
	public void setDate(DateTime value) {
		this.Date = value;
	}
	public String getDatumVnosa() {
	 	return DatumVnosa;
	}
	 	 	
	public void setDatumVnosa(String value) {
		this.DatumVnosa = value;
	}
	public String getDepartment() {
	 	return Department;
	}
	 	 	
	public void setDepartment(String value) {
		this.Department = value;
	}
	public String getEmployeeID() {
	 	return EmployeeID;
	}
	 	 	
	public void setEmployeeID(String value) {
		this.EmployeeID = value;
	}
	public String getInOut() {
	 	return InOut;
	}
	 	 	
	public void setInOut(String value) {
		this.InOut = value;
	}
	public String getInOutOriginal() {
	 	return InOutOriginal;
	}
	 	 	
	public void setInOutOriginal(String value) {
		this.InOutOriginal = value;
	}
	public String getName() {
	 	return Name;
	}
	 	 	
	public void setName(String value) {
		this.Name = value;
	}
	public String getOtherName() {
	 	return OtherName;
	}
	 	 	
	public void setOtherName(String value) {
		this.OtherName = value;
	}
	public short getPreneseno() {
	 	return Preneseno;
	}
	 	 	
	public void setPreneseno(short value) {
		this.Preneseno = value;
	}
	public short getPreverjeno() {
	 	return Preverjeno;
	}
	 	 	
	public void setPreverjeno(short value) {
		this.Preverjeno = value;
	}
	public int getRecNo() {
	 	return RecNo;
	}
	 	 	
	public void setRecNo(int value) {
		this.RecNo = value;
	}
	public UUID getSyncId() {
	 	return SyncId;
	}
	 	 	
	public void setSyncId(UUID value) {
		this.SyncId = value;
	}
	public String getTerminal() {
	 	return Terminal;
	}
	 	 	
	public void setTerminal(String value) {
		this.Terminal = value;
	}
	public short getVelja() {
	 	return Velja;
	}
	 	 	
	public void setVelja(short value) {
		this.Velja = value;
	}
	public String getVnasalec() {
	 	return Vnasalec;
	}
	 	 	
	public void setVnasalec(String value) {
		this.Vnasalec = value;
	}
	public String getYearCode() {
	 	return YearCode;
	}
	 	 	
	public void setYearCode(String value) {
		this.YearCode = value;
	}

	public String getDisplay() {
		return Display;
	}

	public void setDisplay(String value) {
		this.Display = value;
	}


	/**
	 * With Display left empty the result is InOut, which is null until setInOut runs; after
	 * setDisplay with a non-empty text, that text is returned instead of InOut.
	 */
	@Override
	public String toString() {
		return this.Display.isEmpty() ? this.InOut : this.Display;
	}

}
