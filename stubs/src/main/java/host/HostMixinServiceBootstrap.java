// Stand-in for ModLauncher's Mixin service bootstrap: nothing to prepare in the plain host, it only names HostMixinService.
package host;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

/** Bootstrap service of the host Mixin environment. */
public class HostMixinServiceBootstrap implements IMixinServiceBootstrap {
    @Override
    public String getName() {
        return "Host";
    }

    @Override
    public String getServiceClassName() {
        return "host.HostMixinService";
    }

    @Override
    public void bootstrap() {}
}
