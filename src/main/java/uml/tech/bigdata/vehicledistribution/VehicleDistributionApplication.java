/*
 * Starts the Spring Boot application, whose component scan picks up the configuration beans,
 * aspects, interceptor and invoke client in its subpackages.
 */
package uml.tech.bigdata.vehicledistribution;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class VehicleDistributionApplication {
    public static void main(String[] args) {
        SpringApplication.run(VehicleDistributionApplication.class, args);
    }
}
