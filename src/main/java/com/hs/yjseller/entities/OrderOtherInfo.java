/*
 * Wraps the other_info part of an order response and keeps every value as a raw string. Typed
 * answers are worked out on each call and nothing is cached: flags through Boolean.parseBoolean,
 * amounts through Float.parseFloat and the ID-card mode through Integer.parseInt. Any of these
 * falls back to false or 0 when parsing fails. isNeedUploadIDInfo combines source,
 * identityCardInfo, secret_key and photo_identity into one decision. getRealTax and
 * getRealConsolidatedTax return an amount only when the matching flag reads true.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.utils.Util;

/**
 * 订单返回信息中other_info  对应订单可能需要的信息
 *
 */
public class OrderOtherInfo extends BaseEntities{
    private String has_consolidated_tax;//是否开启集合税
    private String has_parcel_tax;//是否开启分拆税
    private String split_before_tax_balance;//转分拆积税 再销售的金额
    private String consolidated_tax_balance;//转集合积税 再销售的金额
    private String tax_balance;//订单使用税费金额
    private String has_tax;//是否使用 tax_balance
    private String address_id;//地址id   0无地址 非0要覆盖老的地址id
    private String identityCardInfo;//是否需要上传身份证信息 0 无需填写，1自动填写，2用户手动填写
    private String photo_identity;//1 已上传身份证照片
    private String source;//1 海淘商品
    /**
     * Only its emptiness, as judged by Util.isEmpty, is read here. An empty key makes
     * isNeedUploadIDInfo return true for every nonzero ID-card mode, provided source is not "0".
     */
    private String secret_key;
    private ZhuanTypeInfo zhuanType;

    public String getHas_tax() {
        return has_tax;
    }

    public void setHas_tax(String has_tax) {
        this.has_tax = has_tax;
    }

    public String getConsolidated_tax_balance() {
        return consolidated_tax_balance;
    }

    public void setConsolidated_tax_balance(String consolidated_tax_balance) {
        this.consolidated_tax_balance = consolidated_tax_balance;
    }

    public String getHas_consolidated_tax() {
        return has_consolidated_tax;
    }

    public void setHas_consolidated_tax(String has_consolidated_tax) {
        this.has_consolidated_tax = has_consolidated_tax;
    }

    public String getHas_parcel_tax() {
        return has_parcel_tax;
    }

    public void setHas_parcel_tax(String has_parcel_tax) {
        this.has_parcel_tax = has_parcel_tax;
    }

    public String getSplit_before_tax_balance() {
        return split_before_tax_balance;
    }

    public void setSplit_before_tax_balance(String split_before_tax_balance) {
        this.split_before_tax_balance = split_before_tax_balance;
    }

    public String getTax_balance() {
        return tax_balance;
    }

    public void setTax_balance(String tax_balance) {
        this.tax_balance = tax_balance;
    }

    public ZhuanTypeInfo getZhuanType() {
        return zhuanType;
    }

    public void setZhuanType(ZhuanTypeInfo zhuanType) {
        this.zhuanType = zhuanType;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getIdentityCardInfo() {
        return identityCardInfo;
    }

    public void setIdentityCardInfo(String identityCardInfo) {
        this.identityCardInfo = identityCardInfo;
    }

    public String getPhoto_identity() {
        return photo_identity;
    }

    public void setPhoto_identity(String photo_identity) {
        this.photo_identity = photo_identity;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSecret_key() {
        return secret_key;
    }

    public void setSecret_key(String secret_key) {
        this.secret_key = secret_key;
    }

    public boolean isSeaGoods(){
        return "1".equals(source);
    }

    /**
     * True only for exactly "2". isNeedUploadIDInfo is broader: it treats every nonzero mode other
     * than 1 the way it treats 2.
     */
    public boolean isIdAndPhotoNeed(){
        return "2".equals(identityCardInfo);
    }

    public boolean isPhotoIdentityUpload(){
        return "1".equals(photo_identity);
    }

    /**
     * Returns 0, after printing the stack trace, when identityCardInfo is null or not a whole
     * number. isNeedUploadIDInfo therefore reads a missing or malformed mode as no upload needed.
     */
    public int getIdentityCardInfoInt(){
        int result = 0;
        try {
            result = Integer.parseInt(identityCardInfo);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Decides in order: no upload when source is "0" or the mode is 0. Mode 1 needs an upload only
     * when there is no key. Any other mode needs one when there is no key or photo_identity is not
     * "1". Example: source "1", identityCardInfo "2", a non-empty secret_key and photo_identity
     * "0" give true; the same with photo_identity "1" gives false.
     */
    public boolean isNeedUploadIDInfo(){
        boolean result = false;
        // A null source is not "0", so it falls through to the mode checks.
        if("0".equals(source) || getIdentityCardInfoInt()==0){ //非海淘商品 不需要上传身份证
            result = false;
        }else if(getIdentityCardInfoInt()==1){//自动填写，只在没有秘钥时需要上传
            if(Util.isEmpty(secret_key)){
                result = true;
            }
        }else{
            if((Util.isEmpty(secret_key) || !"1".equals(photo_identity))){ //没有秘钥或者没有身份证照片
                result = true;
            }
        }
        return result;
    }
    /**
     * Boolean.parseBoolean does not throw and yields true only for "true" in any letter case, so
     * "1", "yes" or null all read as false. isHasConsolidatedTax and isHasTax follow the same
     * rule.
     */
    public boolean isHasParcelTax() {
        boolean result = false;
        try {
            result = Boolean.parseBoolean(has_parcel_tax);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    public boolean isHasConsolidatedTax() {
        boolean result = false;
        try {
            result = Boolean.parseBoolean(has_consolidated_tax);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    public boolean isHasTax() {
        boolean result = false;
        try {
            result = Boolean.parseBoolean(has_tax);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Example: has_tax "true" with tax_balance "12.5" gives 12.5f. has_tax "1" gives 0 whatever
     * the balance, and so does an unparsable balance.
     */
    public float getRealTax(){
        if(isHasTax()){
            return getTaxBalanceFloat();
        }else{
            return 0;
        }
    }

    public float getRealConsolidatedTax(){
        if(isHasConsolidatedTax()){
            return getConsolidatedTaxBalanceFloat();
        }else{
            return 0;
        }
    }

    /**
     * A null tax_balance throws NullPointerException and a non-numeric one throws
     * NumberFormatException; both are caught, printed and turned into 0.
     */
    public float getTaxBalanceFloat(){
        float result = 0;
        try {
            result  = Float.parseFloat(tax_balance);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    public float getConsolidatedTaxBalanceFloat(){
        float result = 0;
        try {
            result  = Float.parseFloat(consolidated_tax_balance);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
}
