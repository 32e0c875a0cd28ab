/*
 * Query contract used by AreaCountServiceImpl. listAreaCount takes each filter as a separate
 * argument, and a null parent level and code fetch the top tier. listVehicles takes a
 * VehicleListReq that the caller has already filled in.
 */
package uml.tech.bigdata.vehicledistribution.service;

import java.util.List;

import uml.tech.bigdata.vehicledistribution.pojo.request.VehicleListReq;
import uml.tech.bigdata.vehicledistribution.pojo.result.AreaCountResult;
import uml.tech.bigdata.vehicledistribution.pojo.result.PageResult;
import uml.tech.bigdata.vehicledistribution.pojo.result.VehicleDistributionLocationDto;

public interface IDBService {

  List<AreaCountResult> listAreaCount(Long userId, Long orgId, String orgPath, Long vehicleModelId, Integer parentAreaLevel,
      String parentAreaCode);

  PageResult<VehicleDistributionLocationDto> listVehicles(VehicleListReq vehicleListReq);
}
