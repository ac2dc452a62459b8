/*
 * Holds the state of a registration or binding flow in one shared instance: the entered number, a
 * third-party type and openid, a bind flag, the account being built, and a 60-second resend
 * countdown. startTiming records the start time and runs a thread that posts the remaining seconds
 * to the set Handler once per second. release resets the flow fields and the Handler, but leaves
 * the account object and the countdown start time as they are.
 */
package com.hs.yjseller.holders;

import android.os.Handler;

import com.hs.yjseller.entities.AccountObject;

import java.util.Calendar;

public class RegisterHolder {
	private String number;
	private AccountObject accountObject;
	private static RegisterHolder holder;
	/**
	 * Milliseconds at the last startTiming; 0 means never started, which isOutOfSeconds counts as
	 * expired.
	 */
	long lastSendTimestamp;
	Handler handler;
	private int type;
	private String openid;
	private boolean isBind;
	
	private RegisterHolder(){
		
	}
	
	public static RegisterHolder getHolder(){
		if(holder == null){
			holder = new RegisterHolder();
		}
		return holder;
	}
	
	/**
	 * Replaces the shared instance; passing null makes the next getHolder create a new one.
	 */
	public static void setHolder(RegisterHolder holder) {
		RegisterHolder.holder = holder;
	}
	
	/**
	 * Only starts a new, empty account object; nothing else is reset.
	 */
	public void generateRegisterObject(){
		releaseObject();
	}
	
	public void release(){
		this.setBind(false);
		this.setOpenid(null);
		// -1 marks that no type is chosen.
		this.setType(-1);
		this.setNumber(null);
		// Clearing the handler also stops a running countdown thread at its next tick.
		this.setHandler(null);
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public AccountObject getAccountObject() {
		return accountObject;
	}

	public void setAccountObject(AccountObject accountObject) {
		this.accountObject = accountObject;
	}

	public long getLastSendTimestamp() {
		return lastSendTimestamp;
	}

	public void setLastSendTimestamp(long lastSendTimestamp) {
		this.lastSendTimestamp = lastSendTimestamp;
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void startTiming(){
		this.lastSendTimestamp = Calendar.getInstance().getTimeInMillis();
		// Posts the remaining seconds to the handler once per second until the countdown ends
		new Thread(new Runnable(){
			@Override
			public void run() {
				int seconds = 60;
				while(seconds > 0){
					try {
						seconds = getSeconds();
						// Reads the field once per tick so that the null check and the sends use
						// the same Handler even if release clears the field in between.
						Handler h = handler;
						if(h != null){
							android.os.Message msg = h.obtainMessage();
							msg.obj = seconds;
							h.sendMessage(msg);
						}else{
							break;
						}
						Thread.sleep(1000l);
					} catch (InterruptedException e) {
						break;
					}
				}
				
			}
		}).start();
	}
	
    public int getSeconds(){
    	long elapsed = Calendar.getInstance().getTimeInMillis() - this.lastSendTimestamp;
    	// Remaining whole seconds of the 60-second window: elapsed 30400 ms gives 60 - 30 = 30,
    	// and 60000 ms or more gives 0, which ends the countdown loop after that value is posted.
    	return elapsed < 60*1000l ? 60 - (int)elapsed/1000 : 0;
    }
    
    public boolean isOutOfSeconds(){
		return this.lastSendTimestamp == 0l || getSeconds() == 0;
	}
    
    /**
     * Replaces the account object with a new empty one, so references returned earlier keep their
     * own values.
     */
    public void releaseObject(){
		accountObject = new AccountObject();
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public boolean isBind() {
		return isBind;
	}

	public void setBind(boolean isBind) {
		this.isBind = isBind;
	}
	
	
}
