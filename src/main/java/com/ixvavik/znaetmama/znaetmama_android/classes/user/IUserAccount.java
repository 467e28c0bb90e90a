/*
 * Contract for the signed-in account: phone parts, ids, flags, balance figures and a password
 * hash. save and clear persist or wipe the stored copy.
 */
package com.ixvavik.znaetmama.znaetmama_android.classes.user;

public interface IUserAccount {

	public Integer getId();
	public String getCountryCode();
	public String getPhoneNumber();
	public Integer getCount();
	public String getIdChild();
	public String getSubscribeChild();
	/**
	 * In UserAccount this is "+" followed by the country code and the number.
	 */
	public String getFullPhone();
	public boolean isSubscribe();
	public boolean isPro();
	public boolean isGsm();
	public void setId(int id);
	public void setCount(int count);
	public void setCountryCode(String countryCode);
	public void setPhoneNumber(String phoneNumber);
	public void setIdChild(String idChild);
	public void setSubscribeChild(String childIds);
	public void setIsPro(Boolean value);
	public void setIsGsm(Boolean value);
	public void setIsSubscribe(Boolean value);

	public String getPwdHash();
	public void setPasswordHash(String hash);

	/**
	 * In UserAccount this is true whenever a non-empty password hash is held.
	 */
	public boolean isAuthenticated();

	/**
	 * Setters change only memory; in UserAccount this call writes the stored values through
	 * SharedPreferences.
	 */
	public void save();

	public void clear();

	public double getBalance();

	public void setBalance(double value);

	public boolean isExpired();

	public void setExpired(boolean isExpired);

	public double getRefillSum();

	public void setRefillSum(double refillSum);

}
