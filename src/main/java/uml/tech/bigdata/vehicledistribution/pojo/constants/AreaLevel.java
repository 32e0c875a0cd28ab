/*
 * Area tiers with the number passed as parentAreaLevel; COUNTRY carries null.
 */
package uml.tech.bigdata.vehicledistribution.pojo.constants;

public enum AreaLevel {

  COUNTRY(null), PROVINCE(1), CITY(2);

  public Integer level;

  AreaLevel(Integer level) {
    this.level = level;
  }

}
