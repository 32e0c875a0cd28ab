/*
 * Builds a two-level tree of area vehicle counts and passes vehicle list queries through to
 * IDBService, optionally narrowing by an organisation path fetched from IOrgService. listAreaCount
 * first fetches the top-level areas, then makes one more IDBService call for each entry to fill
 * its children, so three top-level areas cost four calls. listVehicles copies the request bean,
 * adds the user id and the optional path, and makes a single call.
 */
package uml.tech.bigdata.vehicledistribution.service.impl;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

import uml.tech.bigdata.vehicledistribution.config.EmptyCharsAnnotation;
import uml.tech.bigdata.vehicledistribution.pojo.constants.AreaLevel;
import uml.tech.bigdata.vehicledistribution.pojo.param.AreaCountParam;
import uml.tech.bigdata.vehicledistribution.pojo.param.VehicleListParam;
import uml.tech.bigdata.vehicledistribution.pojo.request.VehicleListReq;
import uml.tech.bigdata.vehicledistribution.pojo.result.AreaCountResult;
import uml.tech.bigdata.vehicledistribution.pojo.result.OrgResult;
import uml.tech.bigdata.vehicledistribution.pojo.result.PageResult;
import uml.tech.bigdata.vehicledistribution.pojo.result.VehicleDistributionLocationDto;
import uml.tech.bigdata.vehicledistribution.service.IAreaCountService;
import uml.tech.bigdata.vehicledistribution.service.IDBService;
import uml.tech.bigdata.vehicledistribution.service.IOrgService;

@Service
public class AreaCountServiceImpl implements IAreaCountService {

  private final IDBService dbService;

  private final IOrgService orgService;

  public AreaCountServiceImpl(IDBService dbService,
      IOrgService orgService) {
    this.dbService = dbService;
    this.orgService = orgService;
  }

  @Override
  public List<AreaCountResult> listAreaCount(Long userId,
      @EmptyCharsAnnotation AreaCountParam areaCountParam) {

    // orgPath stays null unless orgId is set and cascade is true; an organisation lookup that
    // returns null also leaves it null, and the queries then run without a path.
    String orgPath = null;
    if (areaCountParam.getOrgId() != null && areaCountParam.getCascade() != null
        && areaCountParam.getCascade()) {
      OrgResult org = orgService.getOrg(areaCountParam.getOrgId());
      if (org != null) {
        orgPath = org.getOrgPath();
      }
    }

    List<AreaCountResult> provinceResultList = dbService.listAreaCount(userId,
        areaCountParam.getOrgId(), orgPath, areaCountParam.getVehicleModelId(), null, null);
    // A null or empty top-level list is returned unchanged, so callers can receive null instead of
    // an empty list.
    if (provinceResultList == null || provinceResultList.isEmpty()) {
      return provinceResultList;
    }
    for (AreaCountResult areaCountResult : provinceResultList) {
      List<AreaCountResult> cityResultList;
      // Entries flagged isDirectlyGov are queried at CITY level using their directly governed city
      // area code; all other entries are queried at PROVINCE level using their own area code.
      if (areaCountResult.isDirectlyGov()) {
        cityResultList = dbService.listAreaCount(userId,
            areaCountParam.getOrgId(), orgPath, areaCountParam.getVehicleModelId(),
            AreaLevel.CITY.level, areaCountResult.getDirectlyCityAreaCode());
      } else {
        cityResultList = dbService.listAreaCount(userId, areaCountParam.getOrgId(), orgPath,
            areaCountParam.getVehicleModelId(), AreaLevel.PROVINCE.level,
            areaCountResult.getAreaCode());
      }
      // Children are set in place, so the list returned below is the same object that the first
      // query produced.
      areaCountResult.setChildren(cityResultList);
    }
    return provinceResultList;
  }

  @Override
  public PageResult<VehicleDistributionLocationDto> listVehicles(Long userId,
      @EmptyCharsAnnotation VehicleListParam vehicleListParam) {
    VehicleListReq vehicleListReq = new VehicleListReq();
    // copyProperties copies matching properties by name, and userId is set afterwards so the
    // context value replaces any value the copy wrote.
    BeanUtils.copyProperties(vehicleListParam, vehicleListReq);
    vehicleListReq.setUserId(userId);
    if (vehicleListParam.getOrgId() != null && vehicleListParam.getCascade() != null
        && vehicleListParam.getCascade()) {
      OrgResult org = orgService.getOrg(vehicleListParam.getOrgId());
      if (org != null) {
        vehicleListReq.setOrgPath(org.getOrgPath());
      }
    }
    return dbService.listVehicles(vehicleListReq);
  }
}
