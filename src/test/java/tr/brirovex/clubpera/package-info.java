/** The club server stand-in's TLS runs on the JDK's provider, which fails to load beside Conscrypt. */
@ConscryptMode(ConscryptMode.Mode.OFF)
package tr.brirovex.clubpera;

import org.robolectric.annotation.ConscryptMode;
