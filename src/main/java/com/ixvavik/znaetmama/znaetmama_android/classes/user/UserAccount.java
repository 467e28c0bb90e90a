/*
 * Keeps the account in memory and mirrors it in a private SharedPreferences file whose name
 * includes Version. The constructor loads the stored values, falling back to zero, empty text or
 * false. Setters change only the fields until save writes them back synchronously with commit.
 * clear resets some of the fields and wipes the whole file.
 */
package com.ixvavik.znaetmama.znaetmama_android.classes.user;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class UserAccount implements IUserAccount {

	private static final long serialVersionUID = 2L;
	/**
	 * Part of the preferences file name; changing it makes the account read a different file, so
	 * earlier saved values are no longer seen.
	 */
	private static final int Version = 2;

	private Application mApplication;
	private SharedPreferences mPreferences;

	/**
	 * save unboxes mId and mCount for putInt, so both must be non-null; the constructor loads 0
	 * when nothing is stored.
	 */
	private Integer mId;
	private Integer mCount;
	private String mCountryCode;
	private String mPhoneNumber;
	private String mPasswordHash;
	/**
	 * Held only in memory: neither the constructor nor save touches it, so it is null after
	 * construction until setIdChild is called.
	 */
	private String mIdChild;
	private String mSubscribeChild;
	/**
	 * Boxed Booleans that the is-getters and save unbox, so they must not be set to null.
	 */
	private Boolean mIsPro;
	private Boolean mIsGsm;
	private Boolean mSubscribe;
	/**
	 * Balance and refill sum are stored as floats, so precision narrows on save; 0.1, for example,
	 * reads back as about 0.10000000149.
	 */
	private double mBalance;
	private double mRefillSum;
	private boolean mIsExpired;

	// Shared Preferences
	private static final String PREFERENCE_NAME = "com.ixvavik.znaetmama_" + Version;
	private static final String PREFERENCE_ID = "id";
	private static final String PREFERENCE_COUNTRY_CODE = "country_code";
	private static final String PREFERENCE_COUNT = "count";
	private static final String PREFERENCE_PHONE_NUMBER = "phone_number";
	private static final String PREFERENCE_PWDHASH = "pwdhash";
	private static final String PREFERENCE_ID_C_TARIF = "tarif";
	private static final String PREFERENCE_SUBSCRIPE = "subscribe";
	private static final String PREFERENCE_SUBSCRIPE_CHILD = "subscribe_child";
	private static final String PREFERENCE_ISPRO = "pro";
	private static final String PREFERENCE_GSM = "gsm";
	private static final String PREFERENCE_BALANCE = "balance";
	private static final String PREFERENCE_BALANCE_MIN_REFILL = "balance_min_refill";
	private static final String PREFERENCE_BALANCE_EXPIRED = "balance_expired";

	@Override
	public Integer getCount() {
		return mCount;
	}

	@Override
	public Integer getId() {
		return mId;
	}

	@Override
	public String getCountryCode() {
		return mCountryCode;
	}

	@Override
	public String getPhoneNumber() {
		return mPhoneNumber;
	}

	@Override
	public String getPwdHash() { return mPasswordHash; }

	@Override
	public String getIdChild() {
		return mIdChild;
	}

	@Override
	public String getSubscribeChild() {
		return mSubscribeChild;
	}

	@Override
	public boolean isSubscribe() {
		return mSubscribe;
	}

	@Override
	public boolean isPro() { return mIsPro; }

	@Override
	public boolean isGsm() { return mIsGsm; }

	@Override
	public double getBalance() { return mBalance; }

	@Override
	public boolean isExpired() {
		return mIsExpired;
	}

	@Override
	public double getRefillSum() {
		return mRefillSum;
	}

	@Override
	public String getFullPhone() {
		// Prefixes "+" to the country code and then the number. For code "7" and number
		// "9123456789" the result is "+79123456789".
		return String.format("+%s%s", mCountryCode, mPhoneNumber);
	}

	@Override
	public void setId(int value) {
		mId = value;
	}

	@Override
	public void setCount(int value) { mCount = value; }

	@Override
	public void setCountryCode(String value) {
		mCountryCode = value;
	}

	@Override
	public void setPhoneNumber(String value) {
		mPhoneNumber = value;
	}

	@Override
	public void setPasswordHash(String value) {
		mPasswordHash = value;
	}

	@Override
	public void setIdChild(String value) {
		mIdChild = value;
	}

	@Override
	public void setSubscribeChild(String value) {
		mSubscribeChild = value;
	}

	@Override
	public void setIsPro(Boolean value) {
		mIsPro = value;
	}

	@Override
	public void setIsGsm(Boolean value) {
		mIsGsm = value;
	}

	@Override
	public void setIsSubscribe(Boolean value) {
		mSubscribe = value;
	}

	@Override
	public void setBalance(double value) {
		mBalance = value;
	}

	@Override
	public void setExpired(boolean isExpired) {
		mIsExpired = isExpired;
	}

	@Override
	public void setRefillSum(double refillSum) {
		mRefillSum = refillSum;
	}

	@Override
	public boolean isAuthenticated() {
		// A null hash and an empty hash both count as signed out; clear resets the hash to "",
		// which signs the account out.
		return !TextUtils.isEmpty(mPasswordHash);
	}

	public UserAccount(Application application) {
		mApplication = application;
		// The reads below reassign every field setInitial sets, so their fallback values decide
		// the defaults.
		setInitial();
		// Private mode limits the file to this app.
		mPreferences = mApplication.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		mId = mPreferences.getInt(PREFERENCE_ID, 0);
		mCount = mPreferences.getInt(PREFERENCE_COUNT, 0);
		mCountryCode = mPreferences.getString(PREFERENCE_COUNTRY_CODE, "");
		mPhoneNumber = mPreferences.getString(PREFERENCE_PHONE_NUMBER, "");
		mPasswordHash = mPreferences.getString(PREFERENCE_PWDHASH, "");
		mIsPro = mPreferences.getBoolean(PREFERENCE_ISPRO, false);
		mIsGsm = mPreferences.getBoolean(PREFERENCE_GSM, false);
		mSubscribe = mPreferences.getBoolean(PREFERENCE_SUBSCRIPE, false);
		mSubscribeChild = mPreferences.getString(PREFERENCE_SUBSCRIPE_CHILD, "");
		// Stored floats are widened back to double.
		mBalance = mPreferences.getFloat(PREFERENCE_BALANCE, 0f);
		mRefillSum = mPreferences.getFloat(PREFERENCE_BALANCE_MIN_REFILL, 0f);
		mIsExpired = mPreferences.getBoolean(PREFERENCE_BALANCE_EXPIRED, false);
	}

	@Override
	public void save() {
		// The preferences are fetched again before editing, with the same name and mode the
		// constructor uses.
		mPreferences = mApplication.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = mPreferences.edit();

		ed.putInt(PREFERENCE_ID, mId);
		ed.putInt(PREFERENCE_COUNT, mCount);
		ed.putString(PREFERENCE_COUNTRY_CODE, mCountryCode);
		ed.putString(PREFERENCE_PHONE_NUMBER, mPhoneNumber);
		ed.putString(PREFERENCE_PWDHASH, mPasswordHash);
		ed.putBoolean(PREFERENCE_ISPRO, mIsPro);
		ed.putBoolean(PREFERENCE_GSM, mIsGsm);
		ed.putBoolean(PREFERENCE_SUBSCRIPE, mSubscribe);
		ed.putString(PREFERENCE_SUBSCRIPE_CHILD, mSubscribeChild);
		ed.putFloat(PREFERENCE_BALANCE, (float) mBalance);
		ed.putFloat(PREFERENCE_BALANCE_MIN_REFILL, (float) mRefillSum);
		ed.putBoolean(PREFERENCE_BALANCE_EXPIRED, mIsExpired);

		// commit writes to disk synchronously on the calling thread before save returns.
		ed.commit();
	}

	@Override
	public void clear() {
		// Only the fields setInitial covers are reset. Balance, refill sum, expiry, count, idChild
		// and subscribeChild keep their in-memory values even though the file is wiped.
		setInitial();
		mPreferences = mApplication.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = mPreferences.edit();
		// Removes every key in this file, including keys this class never writes, and commit
		// applies the removal synchronously.
		ed.clear();
		ed.commit();
	}

	private void setInitial() {
		mId = 0;
		mPasswordHash = "";
		mPhoneNumber = "";
		mCountryCode = "";
		// Chained assignment sets all three flags to false.
		mIsGsm = mIsPro = mSubscribe = false;
	}

}
