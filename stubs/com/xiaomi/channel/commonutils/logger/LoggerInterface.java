// Stand-in for the Xiaomi MiPush SDK (not served on Maven Central): only the members this app calls.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void log(String content);

    void log(String content, Throwable t);
}
