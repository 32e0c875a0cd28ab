/*
 * Checks the EmptyChars aspect by proxying a plain service with AspectJProxyFactory, without a
 * Spring context; both the handle method and its parameter type carry the annotation.
 */
package uml.tech.bigdata.vehicledistribution.config;

import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;
import org.springframework.aop.aspectj.annotation.AspectJProxyFactory;

/**
 * 方法标注了 EmptyCharsAnnotation 时，类型上标注了它的参数中空字符串转为null
 */
class EmptyCharsAspectTest {

    @EmptyCharsAnnotation
    public static class NameParam {
        /**
         * A single space, so the test shows that a blank value, not only an empty one, becomes
         * null.
         */
        public String name = " ";
    }

    public static class NameService {
        @EmptyCharsAnnotation
        public NameParam handle(NameParam param) {
            return param;
        }
    }

    @Test
    void blankStringOfAnnotatedParamBecomesNull() {
        AspectJProxyFactory factory = new AspectJProxyFactory(new NameService());
        factory.addAspect(EmptyCharsAspect.class);
        NameService service = factory.getProxy();
        assertNull(service.handle(new NameParam()).name);
    }
}
