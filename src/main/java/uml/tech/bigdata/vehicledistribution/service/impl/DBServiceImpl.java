/*
 * Turns IDBService calls into synchronous remote invocations against the app id configured under
 * service.app.mysql.id, reading each method name from configuration as well. listAreaCount packs
 * its arguments into an AreaCountReq, while listVehicles forwards its request unchanged. Each call
 * passes a Jackson TypeReference so the client can deserialize generic list and page types, which
 * a plain Class cannot describe.
 */
package uml.tech.bigdata.vehicledistribution.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import uml.tech.bigdata.vehicledistribution.config.IInvokeClient;
import uml.tech.bigdata.vehicledistribution.pojo.request.AreaCountReq;
import uml.tech.bigdata.vehicledistribution.pojo.request.VehicleListReq;
import uml.tech.bigdata.vehicledistribution.pojo.result.AreaCountResult;
import uml.tech.bigdata.vehicledistribution.pojo.result.PageResult;
import uml.tech.bigdata.vehicledistribution.pojo.result.VehicleDistributionLocationDto;
import uml.tech.bigdata.vehicledistribution.service.IDBService;

@Service
public class DBServiceImpl implements IDBService {

  /**
   * These values are injected after the constructor runs, so they are still unset inside it.
   */
  @Value("${service.app.mysql.id}")
  private String mysqlAppId;

  @Value("${service.app.mysql.method.listAreaCount}")
  private String listAreaCount;

  @Value("${service.app.mysql.method.listVehicles}")
  private String listVehicles;

  private final IInvokeClient invokeClient;

  public DBServiceImpl(IInvokeClient invokeClient) {
    this.invokeClient = invokeClient;
  }

  @Override
  public List<AreaCountResult> listAreaCount(Long userId, Long orgId, String orgPath,
      Long vehicleModelId,
      Integer parentAreaLevel, String parentAreaCode) {
    AreaCountReq areaCountReq = new AreaCountReq();
    areaCountReq.setUserId(userId);
    areaCountReq.setOrgId(orgId);
    areaCountReq.setVehicleModelId(vehicleModelId);
    areaCountReq.setParentAreaLevel(parentAreaLevel);
    areaCountReq.setParentAreaCode(parentAreaCode);
    areaCountReq.setOrgPath(orgPath);
    // The anonymous TypeReference subclass keeps List<AreaCountResult> available at runtime for
    // deserialization.
    return invokeClient.syncInvokeList(mysqlAppId, listAreaCount, areaCountReq,
        new TypeReference<List<AreaCountResult>>() {
        });
  }

  @Override
  public PageResult<VehicleDistributionLocationDto> listVehicles(VehicleListReq vehicleListReq) {
    return invokeClient.syncInvokePage(mysqlAppId, listVehicles, vehicleListReq,
        new TypeReference<PageResult<VehicleDistributionLocationDto>>() {
        });
  }

}
