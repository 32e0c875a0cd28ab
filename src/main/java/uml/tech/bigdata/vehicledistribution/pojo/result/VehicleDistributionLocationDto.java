/*
 * One vehicle's id, plate number and map position. Longitude and latitude are boxed Doubles, so a
 * vehicle without a known position keeps null rather than 0.0, which would be a real coordinate.
 */
package uml.tech.bigdata.vehicledistribution.pojo.result;

/**
 * 车辆及其位置
 */
public class VehicleDistributionLocationDto {

  private Long id;

  private String plateNo;

  private Double longitude;

  private Double latitude;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getPlateNo() {
    return plateNo;
  }

  public void setPlateNo(String plateNo) {
    this.plateNo = plateNo;
  }

  public Double getLongitude() {
    return longitude;
  }

  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }

  public Double getLatitude() {
    return latitude;
  }

  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }
}
