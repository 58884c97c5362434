// Stand-in for Forge's side detection for Mixin: the plain host has client and server, so the side is CLIENT (applies "mixins" and "client").
package host;

import java.util.Collection;
import java.util.List;

import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformAgentAbstract;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.util.Constants;

/** Platform service agent of {@link HostMixinService}: only answers the side. */
public class HostSideAgent extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
    public HostSideAgent() {}

    @Override
    public void init() {}

    @Override
    public String getSideName() {
        return Constants.SIDE_CLIENT;
    }

    @Override
    public Collection<IContainerHandle> getMixinContainers() {
        return List.of();
    }
}
