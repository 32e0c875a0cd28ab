/*
 * Request body for area counting, adding vehicle model, organisation and cascade filters to the
 * fields inherited from PageParam.
 */
package uml.tech.bigdata.vehicledistribution.pojo.param;

import uml.tech.bigdata.vehicledistribution.config.EmptyCharsAnnotation;

public class AreaCountParam extends PageParam {

  private Long vehicleModelId;

  private Long orgId;

  /**
   * Only when cascade is true and orgId is set does the service look up the organisation's path;
   * null or false skips that lookup.
   */
  @EmptyCharsAnnotation(resetNull = false)
  private Boolean cascade;

  public Long getVehicleModelId() {
    return vehicleModelId;
  }

  public void setVehicleModelId(Long vehicleModelId) {
    this.vehicleModelId = vehicleModelId;
  }

  public Long getOrgId() {
    return orgId;
  }

  public void setOrgId(Long orgId) {
    this.orgId = orgId;
  }

  public Boolean getCascade() {
    return cascade;
  }

  public void setCascade(Boolean cascade) {
    this.cascade = cascade;
  }
}
