/*
 * Accepts a response root and keeps nothing; strict = false lets Simple skip every child.
 */
package tr.brirovex.clubpera.manager.api.response;

import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class SocialResponse {
}
