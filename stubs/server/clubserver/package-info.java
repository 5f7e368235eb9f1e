/** The stand-in's TLS runs on the JDK's provider: with Conscrypt installed, the JDK's TLS classes fail to load. */
@ConscryptMode(ConscryptMode.Mode.OFF)
package clubserver;

import org.robolectric.annotation.ConscryptMode;
