// One blur step along o. Inside the band of half-width z around height y the picture stays sharp;
// the step grows with the distance beyond the band and is full half a unit further out.
precision mediump float;
uniform sampler2D s;
uniform vec2 o;
uniform float y;
uniform float z;
varying vec2 t;
varying float h;
void main() {
    vec2 d = o * clamp((abs(h - y) - z) * 2.0, 0.0, 1.0);
    gl_FragColor = (texture2D(s, t - 2.0 * d) + 4.0 * texture2D(s, t - d) + 6.0 * texture2D(s, t)
            + 4.0 * texture2D(s, t + d) + texture2D(s, t + 2.0 * d)) / 16.0;
}
