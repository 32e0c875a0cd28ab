/*
 * Service contract behind the /area endpoints. Each method takes the caller's user id from the
 * controller together with the request body. One returns area counts as a list, and the other
 * returns a page of vehicle locations.
 */
package uml.tech.bigdata.vehicledistribution.service;

import java.util.List;

import uml.tech.bigdata.vehicledistribution.pojo.param.AreaCountParam;
import uml.tech.bigdata.vehicledistribution.pojo.param.VehicleListParam;
import uml.tech.bigdata.vehicledistribution.pojo.result.AreaCountResult;
import uml.tech.bigdata.vehicledistribution.pojo.result.PageResult;
import uml.tech.bigdata.vehicledistribution.pojo.result.VehicleDistributionLocationDto;

public interface IAreaCountService {

  /**
   * 获取区域车辆数量
   */
  List<AreaCountResult> listAreaCount(Long userId, AreaCountParam areaCountParam);


  /**
   * 获取车辆列表
   */
  PageResult<VehicleDistributionLocationDto> listVehicles(Long userId, VehicleListParam vehicleListParam);

}
