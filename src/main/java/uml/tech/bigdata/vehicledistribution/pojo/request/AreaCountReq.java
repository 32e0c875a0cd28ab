/*
 * Request for vehicle counts per area, filtered by user, org (by id or by org path) and vehicle
 * model. parentAreaLevel and parentAreaCode pick the area under which counting happens. All fields
 * are boxed or strings, so any field that is not set stays null.
 */
package uml.tech.bigdata.vehicledistribution.pojo.request;

/**
 * 区域车辆数量查询请求
 */
public class AreaCountReq {

  private Long userId;

  private Long orgId;

  private String orgPath;

  private Long vehicleModelId;

  private Integer parentAreaLevel;

  private String parentAreaCode;

  public Long getUserId() {
    return userId;
  }

  public void setUserId(Long userId) {
    this.userId = userId;
  }

  public Long getOrgId() {
    return orgId;
  }

  public void setOrgId(Long orgId) {
    this.orgId = orgId;
  }

  public String getOrgPath() {
    return orgPath;
  }

  public void setOrgPath(String orgPath) {
    this.orgPath = orgPath;
  }

  public Long getVehicleModelId() {
    return vehicleModelId;
  }

  public void setVehicleModelId(Long vehicleModelId) {
    this.vehicleModelId = vehicleModelId;
  }

  public Integer getParentAreaLevel() {
    return parentAreaLevel;
  }

  public void setParentAreaLevel(Integer parentAreaLevel) {
    this.parentAreaLevel = parentAreaLevel;
  }

  public String getParentAreaCode() {
    return parentAreaCode;
  }

  public void setParentAreaCode(String parentAreaCode) {
    this.parentAreaCode = parentAreaCode;
  }
}
