/*
 * Holds one user profile as plain fields, with getters and setters that store and return values
 * unchanged and check nothing. Every field except the id is text, so any conversion to numbers or
 * bytes happens where the fields are read or written, not here. The full constructor fills all
 * sixteen fields at once, and toString prints only the first seven.
 */
package com.renvedor.hiband_f3.bean;

/**
 * The user profile sent to and read from the band, kept as row 1. Band values are
 * 2-character hex strings (height "aa" = 170 cm, age in hex, gender "00" woman and "01" man).
 */
public class UserInfo {
	/**
	 * A boxed Long, so it can hold null as well as a number; getId and setId pass it through as it
	 * is.
	 */
	private Long id;
	private String name;
	/**
	 * Text like the other band values; nothing here checks its length or that it is hex.
	 */
	private String height;
	private String weight;
	private String age;
	private String gender;
	private String targetType;
	private String produceStatus;
	private String storageDensity;
	private String stepDis;
	private String runDis;
	private String reserved1;
	private String reserved2;
	private String reserved3;
	private String reserved4;
	private String reserved5;

	/**
	 * Leaves all sixteen fields null, to be filled through the setters.
	 */
	public UserInfo() {
		super();
	}

	/**
	 * Takes every field by position, in the order they are declared; with fifteen String
	 * parameters in a row, the compiler cannot catch two swapped arguments.
	 */
	public UserInfo(Long id, String name, String height, String weight, String age, String gender, String targetType, String produceStatus, String storageDensity, String stepDis, String runDis, String reserved1, String reserved2, String reserved3, String reserved4, String reserved5) {
		super();
		this.id = id;
		this.name = name;
		this.height = height;
		this.weight = weight;
		this.age = age;
		this.gender = gender;
		this.targetType = targetType;
		this.produceStatus = produceStatus;
		this.storageDensity = storageDensity;
		this.stepDis = stepDis;
		this.runDis = runDis;
		this.reserved1 = reserved1;
		this.reserved2 = reserved2;
		this.reserved3 = reserved3;
		this.reserved4 = reserved4;
		this.reserved5 = reserved5;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public String getProduceStatus() {
		return produceStatus;
	}

	public void setProduceStatus(String produceStatus) {
		this.produceStatus = produceStatus;
	}

	public String getStorageDensity() {
		return storageDensity;
	}

	public void setStorageDensity(String storageDensity) {
		this.storageDensity = storageDensity;
	}

	public String getStepDis() {
		return stepDis;
	}

	public void setStepDis(String stepDis) {
		this.stepDis = stepDis;
	}

	public String getRunDis() {
		return runDis;
	}

	public void setRunDis(String runDis) {
		this.runDis = runDis;
	}

	public String getReserved1() {
		return reserved1;
	}

	public void setReserved1(String reserved1) {
		this.reserved1 = reserved1;
	}

	public String getReserved2() {
		return reserved2;
	}

	public void setReserved2(String reserved2) {
		this.reserved2 = reserved2;
	}

	public String getReserved3() {
		return reserved3;
	}

	public void setReserved3(String reserved3) {
		this.reserved3 = reserved3;
	}

	public String getReserved4() {
		return reserved4;
	}

	public void setReserved4(String reserved4) {
		this.reserved4 = reserved4;
	}

	public String getReserved5() {
		return reserved5;
	}

	public void setReserved5(String reserved5) {
		this.reserved5 = reserved5;
	}

	/**
	 * Leaves out produceStatus, storageDensity, stepDis, runDis and the five reserved fields, so a
	 * logged profile does not show them; a null field prints as null.
	 */
	@Override
	public String toString() {
		return "UserInfo [id=" + id + ", name=" + name + ", height=" + height + ", weight=" + weight
				+ ", age=" + age + ", gender=" + gender + ", targetType=" + targetType + "]";
	}
}
