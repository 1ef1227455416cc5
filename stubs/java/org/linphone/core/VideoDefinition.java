// Stand-in for the Linphone SDK's named video size ("qvga" ...). No media runs here; the name is
// kept.
package org.linphone.core;

public class VideoDefinition {
    final String name;

    VideoDefinition(String name) {
        this.name = name;
    }
}
