/*
 * ORMLite-mapped record for one row of the ContactsObject table. It is also Serializable, so a
 * whole instance can be passed between components. Every column is a String, including times,
 * coordinates and counts, so readers parse values themselves. shop_id is the id column, so two
 * instances with the same shop_id map to the same row. Apart from a few column-name constants, the
 * class is plain getters and setters with no validation.
 */
package com.hs.yjseller.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "ContactsObject")
public class ContactsObject
  implements Serializable
{
  /**
   * GROUD_ID, UPDATE_TIME and WID spell the column names that ORMLite derives from the fields
   * group_id, update_time and wid. Renaming those fields would leave queries built with these
   * constants pointing at columns that no longer exist.
   */
  public static final String GROUD_ID = "group_id";
  public static final String ID = "id";
  public static final String UPDATE_TIME = "update_time";
  public static final String WID = "wid";

  @DatabaseField
  private String area;

  @DatabaseField
  private String auth_level;

  @DatabaseField
  private String avatar;

  /**
   * Times here and in create_time and update_time are kept as raw text. No format is enforced, so
   * any sort or comparison on them is textual.
   */
  @DatabaseField
  private String become_partner_time;

  @DatabaseField
  private String city;

  @DatabaseField
  private String contact_phone;

  @DatabaseField
  private String country;

  @DatabaseField
  private String create_time;

  /**
   * Held as text, so a group key must match the stored string exactly; "2" and "02" are different
   * keys.
   */
  @DatabaseField
  private String group_id;

  @DatabaseField
  private String group_name;

  @DatabaseField
  private String group_title;

  /**
   * Coordinates are strings. A caller needing numbers must parse them and handle null or malformed
   * text itself.
   */
  @DatabaseField
  private String latitude;

  @DatabaseField
  private String logo;

  @DatabaseField
  private String longitude;

  /**
   * Counts here and in partner_num and real_partner_num are text too, so summing or comparing them
   * needs parsing first.
   */
  @DatabaseField
  private String made_partner_num;

  @DatabaseField
  private String master_shop_id;

  @DatabaseField
  private String nickname;

  @DatabaseField
  private String nickname_cpy;

  @DatabaseField
  private String partner_num;

  @DatabaseField
  private String province;

  @DatabaseField
  private String real_partner_num;

  @DatabaseField
  private String register_channel;

  @DatabaseField
  private String shop_contribution;

  /**
   * id=true makes shop_id the primary key. ORMLite id-based lookups, updates and deletes all go
   * through it, so it must be set and unique for those calls to reach the intended row.
   */
  @DatabaseField(id=true)
  private String shop_id;

  @DatabaseField
  private String shop_sn;

  @DatabaseField
  private String street_address;

  @DatabaseField
  private String title;

  @DatabaseField
  private String update_time;

  @DatabaseField
  private String wechat_id;

  @DatabaseField
  private String wid;

  /**
   * The getters return the stored reference directly, with no trimming or defaults. A null result
   * means the row held null or the field was never set.
   */
  public String getArea()
  {
    return this.area;
  }

  public String getAuth_level()
  {
    return this.auth_level;
  }

  public String getAvatar()
  {
    return this.avatar;
  }

  public String getBecome_partner_time()
  {
    return this.become_partner_time;
  }

  public String getCity()
  {
    return this.city;
  }

  public String getContact_phone()
  {
    return this.contact_phone;
  }

  public String getCountry()
  {
    return this.country;
  }

  public String getCreate_time()
  {
    return this.create_time;
  }

  public String getGroup_id()
  {
    return this.group_id;
  }

  public String getGroup_name()
  {
    return this.group_name;
  }

  public String getGroup_title()
  {
    return this.group_title;
  }

  public String getLatitude()
  {
    return this.latitude;
  }

  public String getLogo()
  {
    return this.logo;
  }

  public String getLongitude()
  {
    return this.longitude;
  }

  public String getMade_partner_num()
  {
    return this.made_partner_num;
  }

  public String getMaster_shop_id()
  {
    return this.master_shop_id;
  }

  public String getNickname()
  {
    return this.nickname;
  }

  public String getNickname_cpy()
  {
    return this.nickname_cpy;
  }

  public String getPartner_num()
  {
    return this.partner_num;
  }

  public String getProvince()
  {
    return this.province;
  }

  public String getReal_partner_num()
  {
    return this.real_partner_num;
  }

  public String getRegister_channel()
  {
    return this.register_channel;
  }

  public String getShop_contribution()
  {
    return this.shop_contribution;
  }

  public String getShop_id()
  {
    return this.shop_id;
  }

  public String getShop_sn()
  {
    return this.shop_sn;
  }

  public String getStreet_address()
  {
    return this.street_address;
  }

  public String getTitle()
  {
    return this.title;
  }

  public String getUpdate_time()
  {
    return this.update_time;
  }

  public String getWechat_id()
  {
    return this.wechat_id;
  }

  public String getWid()
  {
    return this.wid;
  }

  /**
   * The setters accept any text, including null, and only change this object. Nothing reaches the
   * database until the object is written through ORMLite.
   */
  public void setArea(String area)
  {
    this.area = area;
  }

  public void setAuth_level(String auth_level)
  {
    this.auth_level = auth_level;
  }

  public void setAvatar(String avatar)
  {
    this.avatar = avatar;
  }

  public void setBecome_partner_time(String become_partner_time)
  {
    this.become_partner_time = become_partner_time;
  }

  public void setCity(String city)
  {
    this.city = city;
  }

  public void setContact_phone(String contact_phone)
  {
    this.contact_phone = contact_phone;
  }

  public void setCountry(String country)
  {
    this.country = country;
  }

  public void setCreate_time(String create_time)
  {
    this.create_time = create_time;
  }

  public void setGroup_id(String group_id)
  {
    this.group_id = group_id;
  }

  public void setGroup_name(String group_name)
  {
    this.group_name = group_name;
  }

  public void setGroup_title(String group_title)
  {
    this.group_title = group_title;
  }

  public void setLatitude(String latitude)
  {
    this.latitude = latitude;
  }

  public void setLogo(String logo)
  {
    this.logo = logo;
  }

  public void setLongitude(String longitude)
  {
    this.longitude = longitude;
  }

  public void setMade_partner_num(String made_partner_num)
  {
    this.made_partner_num = made_partner_num;
  }

  public void setMaster_shop_id(String master_shop_id)
  {
    this.master_shop_id = master_shop_id;
  }

  public void setNickname(String nickname)
  {
    this.nickname = nickname;
  }

  public void setNickname_cpy(String nickname_cpy)
  {
    this.nickname_cpy = nickname_cpy;
  }

  public void setPartner_num(String partner_num)
  {
    this.partner_num = partner_num;
  }

  public void setProvince(String province)
  {
    this.province = province;
  }

  public void setReal_partner_num(String real_partner_num)
  {
    this.real_partner_num = real_partner_num;
  }

  public void setRegister_channel(String register_channel)
  {
    this.register_channel = register_channel;
  }

  public void setShop_contribution(String shop_contribution)
  {
    this.shop_contribution = shop_contribution;
  }

  /**
   * Changing shop_id changes which row this object maps to, because it is the id column. A later
   * write then targets a different row.
   */
  public void setShop_id(String shop_id)
  {
    this.shop_id = shop_id;
  }

  public void setShop_sn(String shop_sn)
  {
    this.shop_sn = shop_sn;
  }

  public void setStreet_address(String street_address)
  {
    this.street_address = street_address;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public void setUpdate_time(String update_time)
  {
    this.update_time = update_time;
  }

  public void setWechat_id(String wechat_id)
  {
    this.wechat_id = wechat_id;
  }

  public void setWid(String wid)
  {
    this.wid = wid;
  }
}
