/*
 * Registered with the pipeline's trim registry in ImagePipelineConfigFactory; trim returns without
 * reacting to any trim type.
 */
package com.hs.yjseller.utils.Fresco;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;

// Ignores all trim requests
final class NoOpMemoryListener implements MemoryTrimmable {

    @Override
    public void trim(MemoryTrimType trimType) {
    }
}
