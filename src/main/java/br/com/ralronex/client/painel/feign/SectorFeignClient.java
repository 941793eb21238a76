/*
 * Declares an OpenFeign HTTP client for the painel API's sector endpoints. Spring builds the
 * implementation at runtime, and each method maps to one GET or POST under the base URL. The
 * client reads sectors and user-sector links, filtered by user, id or optional query flags, and
 * can save user-sector links in bulk.
 */
package br.com.ralronex.client.painel.feign;

import br.com.ralronex.client.painel.dto.SectorDTO;
import br.com.ralronex.client.painel.dto.UserSectorDTO;

import java.util.List;
import java.util.UUID;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "sector", url = "${eureka-host:http://localhost:4200}/painel-api/api/sector")
public interface SectorFeignClient {

    @GetMapping("/find-all-by-user/{userId}")
    public List<UserSectorDTO> findAllByUserId(@PathVariable(value = "userId") final UUID userId);

    @GetMapping("/find-all-valid-sectors")
    public List<SectorDTO> findAllValidSectors();

    /**
     * This overload and the next call the same path; because both filters are marked required =
     * false, callers may pass null for either one.
     */
    @GetMapping("/query/find-all-valid-sectors")
    public List<SectorDTO> findAllValidSectors(@RequestParam(value = "entidade", required = false) final UUID entidade, 
            @RequestParam(value = "processoDigitalVisible", required = false) final Boolean processoDigitalVisible);

    @GetMapping("/query/find-all-valid-sectors")
    public List<SectorDTO> findAllValidSectors(@RequestParam(value = "entidade", required = false) final UUID entidade);

    @GetMapping("/find-all-visible-sectors")
    public List<SectorDTO> findAllVisibleSectors();

    /**
     * The ids list becomes the ids query parameter of a single request.
     */
    @GetMapping("/by-ids")
    public List<SectorDTO> findAllByIds(@RequestParam("ids") final List<UUID> ids);

    @GetMapping("/{id}")
    public SectorDTO findById(@PathVariable(value = "id") final UUID id);

    /**
     * The literal /in segment separates this path from /find-all-by-user/{userId} above.
     */
    @GetMapping("/find-all-by-user/in")
    public List<UserSectorDTO> findAllByUserIdIn(@RequestParam("users") final List<UUID> users);

    /**
     * The whole list is sent as one JSON request body, and no response body is read.
     */
    @PostMapping("/save-all-user-sector")
    public void saveAllUserSector(@RequestBody final List<UserSectorDTO> userSectors);
}
