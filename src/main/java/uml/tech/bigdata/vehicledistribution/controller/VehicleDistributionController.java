/*
 * Exposes two POST endpoints under /area that take validated JSON bodies, read the caller's user
 * id from the shared RequestContext, and pass both to IAreaCountService. listCount returns vehicle
 * counts per area, and listVehicles returns one page of vehicle locations. Each result is wrapped
 * in a Result whose data holds the service output, so clients unwrap the same envelope for both
 * endpoints.
 */
package uml.tech.bigdata.vehicledistribution.controller;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.bigdata.vehicledistribution.config.RequestContext;
import uml.tech.bigdata.vehicledistribution.pojo.param.AreaCountParam;
import uml.tech.bigdata.vehicledistribution.pojo.param.HeaderInfo;
import uml.tech.bigdata.vehicledistribution.pojo.param.VehicleListParam;
import uml.tech.bigdata.vehicledistribution.pojo.result.AreaCountResult;
import uml.tech.bigdata.vehicledistribution.pojo.result.PageResult;
import uml.tech.bigdata.vehicledistribution.pojo.result.Result;
import uml.tech.bigdata.vehicledistribution.pojo.result.VehicleDistributionLocationDto;
import uml.tech.bigdata.vehicledistribution.service.IAreaCountService;

@RequestMapping("/area")
@RestController
public class VehicleDistributionController {

  private final IAreaCountService areaCountService;

  private final RequestContext requestContext;

  public VehicleDistributionController(IAreaCountService areaCountService,
      RequestContext requestContext) {
    this.areaCountService = areaCountService;
    this.requestContext = requestContext;
  }

  @PostMapping("/listCount")
  public Result<List<AreaCountResult>> listCount(
      @Validated @RequestBody AreaCountParam areaCountParam) {
    // The user id comes from the RequestContext header info, not from the request body; a null
    // headerInfo here would throw before the service is called.
    HeaderInfo headerInfo = requestContext.get();
    //获取区域车辆数量
    List<AreaCountResult> areaCountList = areaCountService.listAreaCount(headerInfo.getUserId(), areaCountParam);
    return new Result<List<AreaCountResult>>().setData(areaCountList);
  }

  @PostMapping("/listVehicles")
  public Result<PageResult<VehicleDistributionLocationDto>> listVehicles(
      @Validated @RequestBody VehicleListParam vehicleListParam) {
    // Same as listCount: the user id comes from the context and the filters come from the
    // validated body.
    HeaderInfo headerInfo = requestContext.get();
    //获取车辆列表
    PageResult<VehicleDistributionLocationDto> vehiclePage = areaCountService.listVehicles(headerInfo.getUserId(), vehicleListParam);
    return new Result<PageResult<VehicleDistributionLocationDto>>().setData(vehiclePage);
  }
}
