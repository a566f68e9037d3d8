#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES uTexture;
uniform float uFov;
uniform float uHalfFov;
uniform vec2 uCenter;
uniform vec2 uOrigin;
varying vec3 vDirection;
// equidistant fisheye: the angle from the lens axis maps linearly to the distance from the centre
void main() {
    vec3 d = normalize(vDirection);
    float theta = acos(clamp(-d.z, -1.0, 1.0));
    float r = 0.5 * theta / uHalfFov;
    vec2 uv = uOrigin + uCenter + r * normalize(d.xy + vec2(1e-6));
    gl_FragColor = texture2D(uTexture, uv);
}
